/*
 * Wraps one call to Processor.process as a Runnable: the processor, work spec id, flag and run id
 * are captured at construction and passed unchanged on every run.
 */
package runnables;

import processing.Processor;
import processing.WorkSpecId;

/**
 * Runs one work spec on a processor.
 */
public final class ProcessorTask implements Runnable {

    private final Processor processor;
    private final WorkSpecId workSpecId;
    private final boolean flag;
    private final int runId;

    public ProcessorTask(Processor processor, WorkSpecId workSpecId, boolean flag, int runId) {
        this.processor = processor;
        this.workSpecId = workSpecId;
        this.flag = flag;
        this.runId = runId;
    }

    @Override
    public void run() {
        processor.process(workSpecId, flag, runId);
    }
}
