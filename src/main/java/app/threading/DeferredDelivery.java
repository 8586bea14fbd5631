/*
 * Runs a supplier on ThreadPools' cached pool and hands its value to a callback. A Builder holds
 * the supplier and executor, and each subscribe or then call starts a new run, so the supplier
 * runs once per call. With subscribe the callback runs on the same pool thread right after the
 * supplier returns. With then the value is dispatched through ThreadPools.dispatch.
 */
package app.threading;

public class DeferredDelivery<T> implements Runnable {
  private ValueSupplier<T> supplier;
  private RunnableExecutor executor;
  private ResultCallback<T> callback;
  private ResultCallback<T> fallbackCallback;

  protected DeferredDelivery(
      ResultCallback<T> callback,
      ResultCallback<T> fallbackCallback,
      ValueSupplier<T> supplier,
      RunnableExecutor executor
  ) {
    this.callback = callback;
    this.fallbackCallback = fallbackCallback;
    this.supplier = supplier;
    this.executor = executor;
  }

  public static <T> Builder<T> builder(ValueSupplier<T> supplier, RunnableExecutor executor) {
    return new Builder<T>(supplier, executor);
  }

  @Override
  public void run() {
    // A null supplier delivers nothing; when both callbacks are null the value is computed and
    // dropped.
    if (supplier != null) {
      final T value = supplier.get();
      if (callback != null) {
        callback.accept(value);
      } else if (fallbackCallback != null) {
        // Deliver on the given executor, or on the main thread when none is set
        ThreadPools.dispatch(executor, new Runnable() {
          @Override
          public void run() {
            fallbackCallback.accept(value);
          }
        });
      }
    }
  }

  public interface ValueSupplier<T> {
    T get();
  }

  public interface ResultCallback<T> {
    void accept(T value);
  }

  public static class Builder<T> {
    private ValueSupplier<T> supplier;
    private RunnableExecutor executor;

    protected Builder(ValueSupplier<T> supplier, RunnableExecutor executor) {
      this.supplier = supplier;
      this.executor = executor;
    }

    public void subscribe(ResultCallback<T> callback) {
      // Only one of the two callbacks is ever set, which decides in run() whether delivery stays
      // on the worker thread.
      DeferredDelivery<T> deferredDelivery = new DeferredDelivery<T>(callback, null, supplier, executor);
      ThreadPools.execute(deferredDelivery);
    }

    // Delivers the value on the executor (the main thread when none is set)
    public void then(ResultCallback<T> callback) {
      DeferredDelivery<T> deferredDelivery = new DeferredDelivery<T>(null, callback, supplier, executor);
      ThreadPools.execute(deferredDelivery);
    }
  }
}
