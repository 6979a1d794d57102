/*
 * Exercises TypedHolder, whose behaviour depends on the constructor used: given a WorkDatabase it
 * reads dependent work ids, given an Object it builds toString text from pairs, with no argument
 * it keeps an int slot array and a span list in its store and target fields, given a Supplier it
 * acts as a per-thread object pool, given a result holder and latch it handles a location task,
 * given a processor and an executor it posts work, and given a Row it prints that row. Several
 * tests set store and target directly before checking the outcome.
 */
package work;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.WorkSpec;

import com.google.android.gms.tasks.Tasks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import processing.WorkSpecId;
import solver.Row;
import solver.Variable;
import text.Span;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {

    @Test
    public void dependentWorkIdsComeFromTheDependencyTable() {
        // The third argument true gives an in-memory database, and Runnable::run runs its queries
        // on the calling thread.
        WorkDatabase db = WorkDatabase.create(RuntimeEnvironment.getApplication(), Runnable::run, true);
        try {
            for (String id : new String[]{"a", "b", "c", "d"}) {
                db.workSpecDao().insertWorkSpec(new WorkSpec(id, "Worker"));
            }
            // Dependency(work, prerequisite): b and c wait on a, and d waits on b.
            db.dependencyDao().insertDependency(new androidx.work.impl.model.Dependency("b", "a"));
            db.dependencyDao().insertDependency(new androidx.work.impl.model.Dependency("c", "a"));
            db.dependencyDao().insertDependency(new androidx.work.impl.model.Dependency("d", "b"));
            ArrayList ids = new TypedHolder((WorkDatabase_Impl) db).getDependentWorkIds("a");
            // Only direct dependents come back; d depends on a only through b, so the list has 2
            // entries.
            assertEquals(2, ids.size());
            assertEquals(new HashSet<>(Arrays.asList("b", "c")), new HashSet<>(ids));
        } finally {
            db.close();
        }
    }

    @Test
    public void appendPairText() {
        TypedHolder holder = new TypedHolder(new Object());
        // appendPair takes the value first and the name second, giving a=1 and b=2 after the
        // class's simple name.
        holder.appendPair(1, "a");
        holder.appendPair(2, "b");
        assertEquals("Object{a=1, b=2}", holder.toString());
    }

    private static TypedHolder slots(int... starts) {
        TypedHolder holder = new TypedHolder();
        // Slot i holds i, so each move below shows up as a shifted number.
        holder.store = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
        ArrayList<Span> spans = new ArrayList<>();
        for (int start : starts) {
            Span span = new Span();
            span.start = start;
            spans.add(span);
        }
        holder.target = spans;
        return holder;
    }

    private static int[] starts(TypedHolder holder) {
        return ((ArrayList<Span>) holder.target).stream().mapToInt(s -> s.start).toArray();
    }

    @Test
    public void insertGapAndDeleteRangeMoveSlotsAndSpans() {
        TypedHolder holder = slots(1, 2, 6);
        // insertGap(2, 3) shifts the slots from index 2 right by 3, fills the opened slots with -1
        // and drops 7, 8 and 9 off the end; span starts at 2 or later also move by 3, so 1, 2, 6
        // become 1, 5, 9.
        holder.insertGap(2, 3);
        assertArrayEquals(new int[]{0, 1, -1, -1, -1, 2, 3, 4, 5, 6}, (int[]) holder.store);
        assertArrayEquals(new int[]{1, 5, 9}, starts(holder));
        // a position at or past the end changes nothing
        holder.insertGap(10, 1);
        assertArrayEquals(new int[]{0, 1, -1, -1, -1, 2, 3, 4, 5, 6}, (int[]) holder.store);
        assertArrayEquals(new int[]{1, 5, 9}, starts(holder));

        holder = slots(1, 2, 4, 5, 8);
        // deleteRange(2, 3) removes slots 2 to 4, pulls the rest left and pads with -1; the spans
        // starting at 2 and 4 lie in the range and are removed, while 5 and 8 move to 2 and 5.
        holder.deleteRange(2, 3);
        assertArrayEquals(new int[]{0, 1, 5, 6, 7, 8, 9, -1, -1, -1}, (int[]) holder.store);
        assertArrayEquals(new int[]{1, 2, 5}, starts(holder));
    }

    @Test
    public void ensureCapacityGrows() {
        TypedHolder holder = new TypedHolder();
        // An empty holder gets 11 slots on its first growth, all -1.
        holder.ensureCapacity(3);
        int[] slots = new int[11];
        Arrays.fill(slots, -1);
        assertArrayEquals(slots, (int[]) holder.store);
        ((int[]) holder.store)[10] = 7;
        // Growing to 30 gives 44 slots; the old slot 10 keeps its 7 and every new slot is -1.
        holder.ensureCapacity(30);
        int[] grown = (int[]) holder.store;
        assertEquals(44, grown.length);
        assertEquals(7, grown[10]);
        assertEquals(-1, grown[11]);
        assertEquals(-1, grown[43]);
    }

    @Test
    public void obtainGivesRecycledObjectsMostRecentFirst() throws Exception {
        AtomicInteger made = new AtomicInteger();
        TypedHolder pool = new TypedHolder((Supplier<Object>) made::incrementAndGet);
        // With nothing recycled, obtain falls back to the supplier, whose first value is 1.
        assertEquals(1, pool.obtain());
        for (int i = 0; i < 13; i++) {
            pool.recycle("o" + i);
        }
        // o12 was dropped: 12 are kept
        for (int i = 11; i >= 0; i--) {
            assertEquals("o" + i, pool.obtain());
        }
        // The pool is empty again, so the supplier is called a second time.
        assertEquals(2, pool.obtain());
        // another thread has its own, empty pool
        pool.recycle("mine");
        AtomicReference<Object> other = new AtomicReference<>();
        Thread thread = new Thread(() -> other.set(pool.obtain()));
        thread.start();
        thread.join();
        // The other thread got a new object from the supplier and left the main thread's recycled
        // "mine" in place.
        assertEquals(3, other.get());
        assertEquals("mine", pool.obtain());
    }

    @Test
    public void onCompleteKeepsOnlyASuccessfulLocationAndAlwaysCountsDown() {
        AtomicReference<Location> result = new AtomicReference<>();
        CountDownLatch latch = new CountDownLatch(2);
        TypedHolder holder = new TypedHolder(result, latch);
        // A failed task stores nothing but still counts the latch down from 2 to 1.
        holder.onComplete(Tasks.forException(new Exception("no fix")));
        assertNull(result.get());
        assertEquals(1, latch.getCount());
        Location location = new Location("gps");
        holder.onComplete(Tasks.forResult(location));
        assertSame(location, result.get());
        assertEquals(0, latch.getCount());
    }

    @Test
    public void startWorkHandsTheWorkToTheExecutor() {
        List<Runnable> handed = new ArrayList<>();
        List<Object> processed = new ArrayList<>();
        WorkSpecId id = new WorkSpecId();
        // The processor receives the work id, false and the run id 7, but only when the executor
        // runs the task it was handed.
        new TypedHolder((w, flag, runId) -> processed.addAll(Arrays.asList(w, flag, runId)), handed::add).startWork(id, 7);
        assertEquals(1, handed.size());
        assertTrue(processed.isEmpty());
        handed.get(0).run();
        assertEquals(Arrays.asList(id, false, 7), processed);
    }

    @Test
    public void rowText() {
        TypedHolder holder = new TypedHolder(new Row());
        // An empty row prints empty brackets followed by null for the unset store.
        assertEquals("[ ] null", holder.toString());
        Variable variable = new Variable();
        variable.values[0] = 1;
        variable.values[8] = 9;
        holder.store = variable;
        // The row prints the store variable's nine values as doubles, then the variable itself.
        assertEquals("[ 1.0 0.0 0.0 0.0 0.0 0.0 0.0 0.0 9.0 ] " + variable, holder.toString());
    }
}
