package app.threading;

/**
 * Target that ThreadPools.dispatch hands a Runnable to when one is given.
 */
public interface RunnableExecutor {
  void execute(Runnable runnable);
}
