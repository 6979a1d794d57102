package service;

/**
 * The service whose job work items a TypedHolder keeps.
 */
public class JobQueueService {
}
