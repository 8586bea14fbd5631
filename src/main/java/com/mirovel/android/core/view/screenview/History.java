/*
 * Keeps a stack of screen elements for one container view and drives screen view transitions in
 * it. Callers get a builder from back, clear, goTo, pause or resume, and operation dispatches each
 * builder by its runtime type to a private handler, one at a time. Each handler detaches or
 * removes the top screen view, changes the element stack, then creates and attaches the new top
 * view. Activity callbacks are forwarded to the top screen view, and the stack is saved to and
 * restored from a Bundle tagged with this history's id.
 */
package com.mirovel.android.core.view.screenview;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.view.screenview.HistoryBuilders.BackBuilder;
import com.mirovel.android.core.view.screenview.HistoryBuilders.ClearBuilder;
import com.mirovel.android.core.view.screenview.HistoryBuilders.GoToBuilder;
import com.mirovel.android.core.view.screenview.HistoryBuilders.OperationBuilder;
import com.mirovel.android.core.view.screenview.HistoryBuilders.PauseBuilder;
import com.mirovel.android.core.view.screenview.HistoryBuilders.ResumeBuilder;

import java.util.List;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * History of screen view and operations of with stacked previous screenview
 * base class
 */
@SuppressWarnings("unchecked")
public class History {

	private static final String TAG = "ScreenHistory";
	/**
	 * The keys of the Bundle built by onActivitySavedInstanceState; on restore, BUNDLE_ID is
	 * compared with this id before the stack is read.
	 */
	private static final String BUNDLE_ID = "HISTORY_ID";
	private static final String BUNDLE_SCREEN_STACK = "HISTORY_SCREEN_STACK";

	private ScreenElementStack screenElementStack;
	private ScreenProperties screenProperties;
	private ViewGroup containerView;
	/**
	 * Operations requested while another one runs are pushed here and popped after it ends, so
	 * pending requests run last in, first out.
	 */
	private Stack<OperationBuilder> operationStack;
	/**
	 * Set while one dispatched operation runs, so a nested call to operation, made from inside a
	 * handler or a screen callback, is queued instead of run at once.
	 */
	private AtomicBoolean operationLock;
	private String id;
	private boolean debuggable;
	private HistoryManager historyManager;

	/**
	 * @param id               id of history
	 * @param pageContext      screen activity
	 * @param pageInflater     screen dialog
	 * @param historyManager   manager of history, may be null
	 * @param containerView    container view for add/remove views
	 * @param historySize      size of history
	 * @param elementCacheSize max cacheable screen size of history
	 * @param debuggable       debug mode
	 */
	private History(String id, ScreenActivity pageContext, ScreenDialog pageInflater, HistoryManager historyManager, ViewGroup containerView, int historySize,
	                  int elementCacheSize, boolean debuggable) {
		this.id = id;
		this.containerView = containerView;
		this.historyManager = historyManager;
		this.screenElementStack = new ScreenElementStack(historySize, elementCacheSize, debuggable);
		// The same properties object, which holds this history and its manager, is passed to every
		// screen view created by the handlers.
		this.screenProperties = new ScreenProperties(pageContext, pageInflater, this, historyManager, debuggable);
		this.operationStack = new Stack<>();
		this.operationLock = new AtomicBoolean(false);
		this.debuggable = debuggable;
	}

	/**
	 * Creates history with parameters
	 *
	 * @param id               id of history
	 * @param pageContext      screen activity
	 * @param pageInflater     screen dialog
	 * @param containerView    container view for add/remove views
	 * @param historySize      size of history
	 * @param elementCacheSize max cacheable screen size of history
	 * @param debuggable       debug mode
	 *
	 * @return History
	 */
	protected static History create(String id, ScreenActivity pageContext, ScreenDialog pageInflater, ViewGroup containerView, int historySize,
	                                int elementCacheSize, boolean debuggable) {

		// Without a manager, resume skips swapTo and the fallback screen class passed when
		// creating screen views is null.
		return new History(id, pageContext, pageInflater, null, containerView, historySize, elementCacheSize, debuggable);
	}

	/**
	 * Creates history with parameters and managed by a history manager
	 *
	 * @param id             id of history
	 * @param pageContext    screen activity
	 * @param pageInflater   screen dialog
	 * @param historyManager manager of history
	 * @param containerView  container view for add/remove views
	 * @param historySize    size of history
	 * @param debuggable     debug mode
	 *
	 * @return History
	 */
	protected static History create(String id, ScreenActivity pageContext, ScreenDialog pageInflater, HistoryManager historyManager, ViewGroup containerView, int historySize,
	                                int elementCacheSize, boolean debuggable) {

		return new History(id, pageContext, pageInflater, historyManager, containerView, historySize, elementCacheSize, debuggable);
	}

	/**
	 * Start a back operation
	 *
	 * @return the back builder
	 */
	public BackBuilder back() {
		return new BackBuilder(this);
	}

	/**
	 * Start a clear operation
	 *
	 * @return the clear builder
	 */
	public ClearBuilder clear() {
		return new ClearBuilder(this);
	}

	/**
	 * Gets history id
	 *
	 * @return history id
	 */
	public String getId() {
		return id;
	}

	/**
	 *
	 * @return history manager
	 */
	public HistoryManager getManager() {
		return historyManager;
	}

	/**
	 * Start a goto operation
	 *
	 * @param screenViewType the screen view class
	 *
	 * @return the goto builder
	 */
	public GoToBuilder goTo(Class<? extends ScreenView> screenViewType) {
		return new GoToBuilder(this, screenViewType);
	}

	/**
	 * Callback method for activity on restore instance state
	 *
	 * @param savedInstanceState saved instance state
	 */
	public void onActivityRestoreInstanceState(Bundle savedInstanceState) {
		screenElementStack.log(this.id + " History onActivityRestoreInstanceState");

		String onPageId = savedInstanceState.getString(BUNDLE_ID);

		// A bundle saved under another history id is ignored, and the current stack is kept
		// unchanged.
		if (this.id.equals(onPageId)) {
			ScreenElementStack stack = savedInstanceState.getParcelable(BUNDLE_SCREEN_STACK);
			if (stack != null) {
				screenElementStack.restore(stack);
			}
		}

		screenElementStack.log(this.id + " History onActivityRestoreInstanceState");
	}

	/**
	 * Callback method for activity result
	 *
	 * @param requestCode the request code
	 * @param resultCode  the result code
	 * @param data        the data
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the top element's screen view gets the result; nothing is forwarded when that
		// element has no view.
		ScreenElement screenElement = screenElementStack.lastElement();

		if (screenElement.getScreenView() != null) {
			screenElement.getScreenView().onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Callback method for activity save instance state
	 *
	 * @return Bundle
	 */
	public Bundle onActivitySavedInstanceState() {
		ScreenElement screenElement = screenElementStack.lastElement();

		if (screenElement != null && screenElement.getScreenView() != null) {
			// The top screen's own state is captured into its element first, so it travels inside
			// the Parcelable stack written below.
			screenElement.setSavedBundle(screenElement.getScreenView().callSavedInstanceState());
		}

		Bundle bundle = new Bundle();
		bundle.putString(BUNDLE_ID, id);
		bundle.putParcelable(BUNDLE_SCREEN_STACK, screenElementStack);

		return bundle;
	}

	/**
	 * Callback method for activity start
	 */
	public void onActivityStart() {
		// With no elements there is no screen to notify, so the start callback is dropped.
		if (screenElementStack.isEmpty()) {
			return;
		}

		ScreenElement cps = screenElementStack.lastElement();

		if (cps.getScreenView() != null) {
			cps.getScreenView().callActivityStart();
		}
	}

	/**
	 * Callback method for activity stop
	 */
	public void onActivityStop() {
		if (screenElementStack.isEmpty()) {
			return;
		}

		ScreenElement cps = screenElementStack.lastElement();

		if (cps.getScreenView() != null) {
			cps.getScreenView().callActivityStop();
		}

	}

	/**
	 * Callback method for activity On destroy
	 */
	public void onActivityDestroy() {
	}

	/**
	 * Callback method for back button
	 *
	 * @return the boolean
	 */
	public boolean onBackPressed() {
		if (debuggable) {
			AppLogger.info(TAG, "onBackPressed. isEmpty ? " + screenElementStack.isEmpty());
		}

		if (screenElementStack.isEmpty()) {
			return false;
		}

		ScreenElement screenElement = screenElementStack.lastElement();

		if (screenElement.getScreenView() == null) {
			return false;
		}

		// The screen view gets the first chance to consume the press; this method then returns
		// true whether the view handled it or a back operation was started.
		boolean backPressedHandledByScreenView = screenElement.getScreenView().onBackPressed();

		if (!backPressedHandledByScreenView) {
			// With a single screen left there is nothing to return to, so false lets the activity
			// handle the press itself.
			if (screenElementStack.size() == 1) {
				return false;
			}

			BackBuilder backBuilder = new BackBuilder(this);

			// Going through operation means the back is queued if another operation is running.
			operation(backBuilder);
		}

		return true;
	}

	protected void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
		ScreenElement screenElement = screenElementStack.lastElement();

		if (screenElement.getScreenView() != null) {
			screenElement.getScreenView().onRequestPermissionResult(requestCode, permissions, grantResults);
		}
	}

	protected boolean operation(OperationBuilder builder) {
		// Trace: while A runs, requests B and then C arrive and are pushed. When A ends the flag
		// is cleared, C is popped and run, and after C ends B is popped and run.
		if (!operationLock.get()) {
			operationLock.set(true);
			screenElementStack.log("operation: " + builder.type() + " :start >>");
			if (builder instanceof GoToBuilder) {
				goTo((GoToBuilder) builder);
			} else if (builder instanceof BackBuilder) {
				back((BackBuilder) builder);
			} else if (builder instanceof ResumeBuilder) {
				resume((ResumeBuilder) builder);
			} else if (builder instanceof PauseBuilder) {
				pause((PauseBuilder) builder);
			} else if (builder instanceof ClearBuilder) {
				clear((ClearBuilder) builder);
			}
			screenElementStack.log("operation: " + builder.type() + " :end <<");

			operationLock.set(false);

			// Only one entry is popped here; the recursive call pops the next one when it
			// finishes, so the whole stack drains.
			if (operationStack.size() > 0) {
				operation(operationStack.pop());
			}
		} else {
			operationStack.push(builder);
		}

		return false;
	}

	/**
	 * Start a pause operation
	 *
	 * @return the pause builder
	 */
	public PauseBuilder pause() {
		return new PauseBuilder(this);
	}

	private boolean pause(PauseBuilder pauseBuilder) {
		if (debuggable) {
			AppLogger.verbose(TAG, "pause: " + pauseBuilder);
		}

		// Pause only detaches the top view with the PAUSE source; its element stays on the stack.
		if (screenElementStack.size() == 0) {
			return false;
		}

		ScreenElement lastScreenElement = screenElementStack.lastElement();
		ScreenView lastScreenView = lastScreenElement.getScreenView();

		if (lastScreenView != null) {
			lastScreenView.callDetach(containerView, ScreenView.ScreenDetachSource.PAUSE);

			return true;
		}

		return false;
	}

	/**
	 * Start a resume operation
	 *
	 * @return the resume builder
	 */
	public ResumeBuilder resume() {
		return new ResumeBuilder(this);
	}

	private boolean resume(ResumeBuilder resumeBuilder) {
		if (debuggable) {
			AppLogger.verbose(TAG, "resume: " + resumeBuilder);
		}

		// With a manager, resume proceeds only when swapTo(this) returns true, unless forceRefresh
		// is set.
		boolean shouldResumeSucceed = historyManager == null || historyManager.swapTo(this);
		boolean shouldResumeForForceRefresh = resumeBuilder.forceRefresh;

		if (shouldResumeSucceed || shouldResumeForForceRefresh) {
			// A non-empty stack reattaches the top element's view with the RESUME source; an empty
			// stack may instead start at the initial screen class given to the builder.
			if (screenElementStack.size() > 0) {
				ScreenElement screenElement = screenElementStack.lastElement();

				screenElement.createAndGetScreenView(screenProperties, historyManager != null ? historyManager.getFallbackScreenViewClass() : null).callAttach(containerView, ScreenView.ScreenAttachSource.RESUME);

				return true;
			} else if (resumeBuilder.initWithScreenViewClass != null) {
				// Calls the private goTo directly rather than operation, because this already runs
				// while the operation flag is set.
				return goTo(goTo(resumeBuilder.initWithScreenViewClass)
						.withExtras(resumeBuilder.initWithBundleArguments)
						.tag(resumeBuilder.initWithTag));
			} else {
				return false;
			}

		}

		return false;
	}

	private boolean back(BackBuilder backBuilder) {
		if (debuggable) {
			AppLogger.verbose(TAG, "back: " + backBuilder);
		}

		// Back needs at least two elements, so the bottom element is never popped by it.
		if (screenElementStack.size() <= 1) {
			return false;
		}

		ScreenElement lastScreenElement = screenElementStack.lastElement();
		ScreenView lastScreenView = lastScreenElement.getScreenView();

		if (lastScreenView != null) {
			// The view is detached before its element is popped, and it is told of its stack
			// removal only after the pop.
			lastScreenView.callDetach(containerView, ScreenView.ScreenDetachSource.BACK);
		}

		screenElementStack.pop();

		if (lastScreenView != null) {
			lastScreenView.callStackRemove(true);
		}

		// Conditional removal runs after the pop, so the screen being returned to may also be
		// removed; if the stack becomes empty, nothing is attached.
		if (backBuilder.clearCondition != null) {
			List<ScreenElement> removedScreenElements = screenElementStack.clearAllWithCondition(backBuilder.clearCondition);

			if (removedScreenElements != null && removedScreenElements.size() > 0) {
				for (int i = 0; i < removedScreenElements.size(); i++) {
					ScreenElement screenElement = removedScreenElements.get(i);
					ScreenView screenView = screenElement.getScreenView();

					if (screenView != null) {
						screenView.callStackRemove(true);
					}
				}
			}
		}

		if (screenElementStack.lastElement() == null) {
			return true;
		}

		// The new top element's view is obtained through createAndGetScreenView with the manager's
		// fallback class, and it is attached with the BACK source.
		screenElementStack.lastElement().createAndGetScreenView(screenProperties, historyManager != null ? historyManager.getFallbackScreenViewClass() : null).callAttach(containerView, ScreenView.ScreenAttachSource.BACK);

		return true;
	}

	private boolean goTo(GoToBuilder goToBuilder) {
		List<ScreenElement> removedScreenElements = null;
		ScreenView lastPage;

		if (debuggable) {
			AppLogger.error(TAG, "goTo: " + goToBuilder);
		}

		// last screen hide and remove operation
		ScreenElement lastScreenElement = screenElementStack.lastElement();

		// The outgoing screen is detached with the NEXT source. With remove set it is popped and
		// removed; otherwise its state is saved into its element so it can be rebuilt on return.
		if (lastScreenElement != null) {
			lastPage = lastScreenElement.getScreenView();

			if (lastPage != null) {
				lastPage.callDetach(containerView, ScreenView.ScreenDetachSource.NEXT);

				if (goToBuilder.remove) {
					screenElementStack.pop();
					lastPage.callStackRemove(true);
				} else {
					lastScreenElement.setSavedBundle(lastPage.callSavedInstanceState());
				}
			}
		}

		ScreenElement nextScreenElement = null;
		boolean returned = false;

		// With fromStack, a matching element is taken out of the stack and reused; returned then
		// makes the screen receive onScreenResult with the new arguments.
		if (goToBuilder.fromStack) {
			nextScreenElement = screenElementStack.getAndRemove(goToBuilder.tag, goToBuilder.screenViewClass);
			returned = nextScreenElement != null;
		}

		// At most one clearing mode applies, checked in the order clearAll, clearTop,
		// clearAllWithCondition, clearTopWithCondition; the two condition modes also need a
		// provider.
		if (goToBuilder.clearAll) {
			removedScreenElements = screenElementStack.clearAll();
		} else if (goToBuilder.clearTop) {
			removedScreenElements = screenElementStack.clearTop(goToBuilder.tag, goToBuilder.screenViewClass);
		} else if (goToBuilder.clearAllWithCondition && goToBuilder.clearConditionProvider != null) {
			removedScreenElements = screenElementStack.clearAllWithCondition(goToBuilder.clearConditionProvider);
		} else if (goToBuilder.clearTopWithCondition && goToBuilder.clearConditionProvider != null) {
			removedScreenElements = screenElementStack.clearTopWithCondition(goToBuilder.clearConditionProvider, goToBuilder.tag, goToBuilder.screenViewClass);
		}

		if (removedScreenElements != null && removedScreenElements.size() > 0) {
			for (int i = 0; i < removedScreenElements.size(); i++) {
				ScreenElement screenElement = removedScreenElements.get(i);

				lastPage = screenElement.getScreenView();

				if (lastPage != null) {
					lastPage.callStackRemove(true);
				}
			}
		}

		if (nextScreenElement == null) {
			// A fresh element is built from the tag, class and arguments when fromStack is off or
			// no matching element was found.
			nextScreenElement = ScreenElement.create(goToBuilder.tag, goToBuilder.screenViewClass, goToBuilder.arguments);
		}

		screenElementStack.push(nextScreenElement);

		lastPage = nextScreenElement.createAndGetScreenView(screenProperties, historyManager != null ? historyManager.getFallbackScreenViewClass() : null);

		// The stack-add callback runs before the attach, and both run after the element is pushed.
		lastPage.callStackAdd(true);
		lastPage.callAttach(containerView, ScreenView.ScreenAttachSource.NEXT);

		if (returned) {
			lastPage.onScreenResult(goToBuilder.arguments);
		}

		return true;
	}

	private boolean clear(ClearBuilder clearBuilder) {
		// An empty stack leaves nothing to clear, and the method still returns true.
		if (screenElementStack != null && screenElementStack.size() > 0) {
			List<ScreenElement> removedScreenElements = null;
			// The top element is captured before clearing so that its view can be detached if the
			// clear removes it.
			ScreenElement lastRemainedScreenElement = screenElementStack.lastElement();

			if (clearBuilder.clearAll) {
				removedScreenElements = screenElementStack.clearAll();

			} else if (clearBuilder.clearWithCondition) {
				if (clearBuilder.clearCondition != null) {
					removedScreenElements = screenElementStack.clearAllWithCondition(clearBuilder.clearCondition);
				}
			}

			if (removedScreenElements != null && removedScreenElements.size() > 0) {
				for (int i = 0; i < removedScreenElements.size(); i++) {
					ScreenElement removedScreenElement = removedScreenElements.get(i);
					ScreenView removedScreenView = removedScreenElement.getScreenView();

					if (lastRemainedScreenElement != null && lastRemainedScreenElement.getScreenView() != null) {
						// Only the removed view that is the former top one is detached, with the
						// BACK source; every removed view then receives the stack-removal
						// callback.
						if (removedScreenView == lastRemainedScreenElement.getScreenView()) {
							lastRemainedScreenElement.getScreenView().callDetach(containerView, ScreenView.ScreenDetachSource.BACK);
						}
					}

					if (removedScreenView != null) {
						removedScreenView.callStackRemove(true);
					}
				}
			}
		}

		return true;
	}
}
