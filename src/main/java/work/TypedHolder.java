/*
 * Packs several unrelated helpers into one class whose two Object fields change meaning with the
 * integer type code each constructor sets. Every method casts target and store to the types its
 * matching constructor put there, so a method must only be called on a holder built by that
 * constructor. The no-argument holder serves as a growable int array whose empty slots hold -1,
 * with spans in target whose start offsets shift on insert or delete. Other modes run a Room
 * dependency query, wake a latch when a location task finishes, lazily create a cache directory,
 * and keep a small per-thread pool backed by a factory.
 */
package work;

import android.app.job.JobWorkItem;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import androidx.room.RoomSQLiteQuery;
import observer.TableCallback;
import pools.InitialSupplier;
import processing.Processor;
import processing.WorkSpecId;
import runnables.ProcessorTask;
import service.JobQueueService;
import solver.Row;
import solver.Variable;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import text.Span;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

public final class TypedHolder implements OnCompleteListener<Location> {

    @Override
    public String toString() {
        // Only types 3 and 8 have a custom form; every other type falls back to the identity
        // string.
        switch (type) {
            case 3:
                // Produces text like "Name{a=1, b=2}" from the pairs collected by appendPair, with
                // no separator after the last one.
                StringBuilder s = new StringBuilder(100);
                s.append(target.getClass().getSimpleName()).append('{');
                ArrayList<String> mValues = (ArrayList<String>) store;
                int size = mValues.size();
                for (int i = 0; i < size; i++) {
                    s.append(mValues.get(i));
                    if (i < size - 1) {
                        s.append(", ");
                    }
                }
                s.append('}');
                return s.toString();
            case 8:
                String str = "[ ";
                if (store != null) {
                    // Prints the first nine entries of the Variable held in store; with store null
                    // the result is just "[ ] null".
                    for (int i = 0; i < 9; i++) {
                        str = str + ((Variable) store).values[i] + " ";
                    }
                }
                str += "] " + store;
                return str;
            default:
                return super.toString();
        }
    }

    /**
     * Meaning depends on type: for example a latch for type 4, a span list for the int-array mode,
     * or a factory for type 7.
     */
    public Object target;
    /**
     * Second slot whose type is also fixed by the constructor; the int-array, cache-directory and
     * pool methods replace or fill it lazily.
     */
    public Object store;
    public int type;

    public TypedHolder(Object target) {
        type = 3;
        this.target = target;
        store = new ArrayList<String>();
    }

    public TypedHolder(Context context) {
        type = 2;
        this.target = context;
        store = null;
    }

    /**
     * The database itself goes in store, where getDependentWorkIds reads it; target wraps it in an
     * adapter.
     */
    public TypedHolder(WorkDatabase_Impl me) {
        type = 0;
        this.store = me;
        target = new DatabaseAdapter(me, 0);
    }

    /**
     * Leaves store and target null, so the int array is created on first ensureCapacity and span
     * shifting is skipped until a list is set.
     */
    public TypedHolder() {
        type = 5;
    }

    public TypedHolder(String[] tables, TableCallback target) {
        this.target = target;
        type = 6;
        Intrinsics.checkNotNullParameter(tables, "tables");
        this.store = tables;
    }

    public TypedHolder(AtomicReference<Location> resultLocation, CountDownLatch latch) {
        type = 4;
        store = resultLocation;
        target = latch;
    }

    public TypedHolder(Supplier factory) {
        type = 7;
        this.target = factory;
        // Each thread gets its own pool slot, so recycle and obtain need no locking between
        // threads.
        this.store = ThreadLocal.withInitial(new InitialSupplier(1));
    }

    /**
     * Copies the two lists into parallel primitive arrays, color i pairing with position i.
     */
    public TypedHolder(ArrayList<Integer> colors, ArrayList<Float> positions) {
        type = 1;
        int len = colors.size();
        store = new int[len];
        target = new float[len];
        for (int i = 0; i < len; i++) {
            ((int[]) store)[i] = colors.get(i);
            ((float[]) target)[i] = positions.get(i);
        }
    }

    /**
     * Two colors become stops at the two ends; the three-color form below adds a middle stop at
     * 0.5.
     */
    public TypedHolder(int color0, int color1) {
        type = 1;
        store = new int[]{color0, color1};
        target = new float[]{0f, 1f};
    }

    public TypedHolder(int color0, int color1, int color2) {
        type = 1;
        store = new int[]{color0, color1, color2};
        target = new float[]{0f, .5f, 1f};
    }

    /**
     * Store stays null here, so toString prints an empty bracket pair until a Variable is placed
     * in store.
     */
    public TypedHolder(Row target) {
        type = 8;
        this.target = target;
    }

    public TypedHolder(Processor processor, WorkTaskExecutor workTaskExecutor) {
        type = 9;
        Intrinsics.checkNotNullParameter(processor, "processor");
        Intrinsics.checkNotNullParameter(workTaskExecutor, "workTaskExecutor");
        this.store = processor;
        this.target = workTaskExecutor;
    }

    public TypedHolder(JobQueueService service, JobWorkItem jobWorkItem) {
        type = 10;
        target = service;
        store = jobWorkItem;
    }

    /**
     * Hands the work to the executor as a ProcessorTask instead of running it on the caller's
     * thread.
     */
    public void startWork(WorkSpecId workSpecId, int runId) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        ((WorkTaskExecutor) target).execute(new ProcessorTask((Processor) store, workSpecId, false, runId));
    }

    public void insertGap(int position, int count) {
        int[] texts = (int[]) store;
        if (texts == null || position >= texts.length) {
            return;
        }
        // Example: position 2, count 3 gives 5; slots 2 to 4 become -1, old values move up by
        // three, and the last three values fall off the end.
        int insertedToPosition = position + count;
        ensureCapacity(insertedToPosition);
        System.arraycopy(store, position, store, insertedToPosition, ((int[]) store).length - position - count);
        Arrays.fill((int[]) store, position, insertedToPosition, -1);

        // update span positions
        List spans = (ArrayList) target;
        if (spans != null) {
            // Spans that start at or after the insertion point move forward by count; earlier
            // spans keep their offsets.
            for (int i = spans.size() - 1; i >= 0; i--) {
                Span span = ((ArrayList<Span>) target).get(i);
                if (span.start >= position) {
                    span.start += count;
                }
            }
        }
    }

    public void appendPair(Object value, String key) {
        String pair = key + "=" + value;
        ((ArrayList<String>) store).add(pair);
    }

    public ArrayList getDependentWorkIds(String prerequisiteId) {
        // One bind argument is declared, matching the single placeholder bound at index 1.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        statement.bindString(1, prerequisiteId);
        WorkDatabase mDatabase = ((WorkDatabase_Impl) store);
        mDatabase.assertNotSuspendingTransaction();
        Cursor query = mDatabase.query(statement);
        try {
            ArrayList items = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                items.add(query.getString(0));
            }
            return items;
        } finally {
            query.close();
            statement.release();
        }
    }

    public void ensureCapacity(int len) {
        if (store == null) {
            // Example: len 5 gives max(5, 10) + 1 = 11 slots, all marked empty with -1.
            int sz = Math.max(len, 10) + 1;
            store = new int[sz];
            Arrays.fill((int[]) store, -1);
        } else if (len >= ((int[]) store).length) {
            // Doubles until the length exceeds len: from 11 with len 30 it goes 22 then 44, copies
            // 11 values and fills slots 11 to 43 with -1.
            int n = ((int[]) store).length;
            while (n <= len) {
                n *= 2;
            }
            int[] temp = new int[n];
            int oldLength = ((int[]) store).length;
            System.arraycopy(store, 0, temp, 0, oldLength);
            store = temp;
            // mark the newly added slots as empty
            Arrays.fill((int[]) store, oldLength, ((int[]) store).length, -1);
        }
    }

    public void deleteRange(int position, int count) {
        int[] texts = (int[]) store;
        if (texts == null || position >= texts.length) {
            return;
        }
        int deletedToPosition = position + count;
        ensureCapacity(deletedToPosition);
        // Example: position 2, count 3 pulls values from slot 5 onward down to slot 2, then the
        // last three slots are reset to -1.
        System.arraycopy(store, deletedToPosition, store, position, ((int[]) store).length - position - count);
        Arrays.fill((int[]) store, ((int[]) store).length - count, ((int[]) store).length, -1);

        // update span positions, dropping spans inside the deleted range
        List spans = (ArrayList) target;
        if (spans != null) {
            // Walking backwards keeps indexes valid when a span is removed; spans starting in 2 to
            // 4 are dropped and those at 5 or later move back by three.
            for (int i = spans.size() - 1; i >= 0; i--) {
                Span span = ((ArrayList<Span>) target).get(i);
                if (span.start >= position) {
                    if (span.start < deletedToPosition) {
                        ((ArrayList<Span>) target).remove(i);
                    } else {
                        span.start -= count;
                    }
                }
            }
        }
    }

    @Override
    public void onComplete(Task<Location> task) {
        // A failed task leaves the reference unchanged, yet the latch below is still counted down
        // so a waiting thread is not stuck.
        if (task.isSuccessful()) {
            ((AtomicReference<Location>)store).set(task.getResult());
        }

        ((CountDownLatch)target).countDown();
    }

    public File getVolleyCacheDir() {
        // Built once from the context's cache directory and kept in store, so later calls return
        // the same File.
        if (store == null) {
            store = new File(((Context)target).getCacheDir(), "volley");
        }

        return (File) store;
    }

    public void recycle(Object t) {
        ThreadLocal<SoftReference<ArrayDeque<Object>>> instance = (ThreadLocal<SoftReference<ArrayDeque<Object>>>) store;
        ArrayDeque<Object> infoList = instance.get().get();
        // The soft reference can be cleared under memory pressure, so a fresh deque is installed
        // before use.
        if (infoList == null) {
            infoList = new ArrayDeque<>();
            instance.set(new SoftReference<>(infoList));
        }
        // At most 12 objects are kept per thread; extra ones are simply not stored.
        if (infoList.size() < 12) {
            infoList.push(t);
        }
    }

    public Object obtain() {
        ThreadLocal<SoftReference<ArrayDeque<Object>>> instance = (ThreadLocal<SoftReference<ArrayDeque<Object>>>) store;
        ArrayDeque<Object> infoList = instance.get().get();
        if (infoList == null) {
            infoList = new ArrayDeque<>();
            instance.set(new SoftReference<>(infoList));
        }

        // Hands back the most recently recycled object first, since push and pop work on the same
        // end.
        if (!infoList.isEmpty()) {
            return infoList.pop();
        }
        // An empty pool falls back to the factory held in target.
        return ((Supplier)target).get();
    }
}
