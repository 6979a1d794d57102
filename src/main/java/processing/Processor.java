package processing;

/**
 * Processes work specs; a ProcessorTask passes its arguments on to it.
 */
public interface Processor {
    void process(WorkSpecId workSpecId, boolean flag, int runId);
}
