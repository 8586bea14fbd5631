package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import stubserver.StubServer;

/** What a person sees of the app under Robolectric: the texts on screen, and waiting for the next screen. */
public final class Screens {

    private static final int SETTLE_ANSWERS = 5;

    private Screens() {
    }

    /**
     * Runs the main looper until the condition holds: the app's requests answer on their own threads and
     * post their results to the main thread.
     */
    public static boolean await(BooleanSupplier condition, long seconds) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Runs the main looper until the condition holds, or until what the screen shows has settled, or until the
     * seconds are over. Settled: unchanged for the given time (a clock's time of day going on is no change),
     * while the server either had nothing to do or answered several more requests (a screen that polls has had
     * its answers).
     */
    public static boolean settle(BooleanSupplier condition, Supplier<List<String>> shown, StubServer server,
            long stableMillis, long seconds) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
        List<String> last = null;
        long since = System.nanoTime();
        int receivedThen = 0;
        int answeredThen = 0;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            List<String> now = new ArrayList<>();
            for (String text : shown.get()) {
                now.add(text.replaceAll("\\d{1,2}:\\d{2}(:\\d{2})?", "hh:mm"));
            }
            int received = server.getRequestsReceived();
            int answered = server.getRequestsAnswered();
            if (!now.equals(last)) {
                last = now;
                since = System.nanoTime();
                receivedThen = received;
                answeredThen = answered;
            } else if (System.nanoTime() - since >= TimeUnit.MILLISECONDS.toNanos(stableMillis)) {
                boolean idle = received == receivedThen && answered == answeredThen && answered == received;
                if (idle || answered - answeredThen >= SETTLE_ANSWERS) {
                    return false;
                }
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The activity the given one has started and not yet handed on, or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** Hands on the activity started last (from any activity of the app), or null. */
    public static Intent takeNextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The dialog on screen, or null. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The texts of the visible TextViews (buttons too) under the view, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The visible TextView under the view that shows the text, or null. */
    public static TextView findText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()).trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Brings the view on screen as a person does, by swiping the pager that holds it on to the view's page, and
     * taps it. Returns the number of pages swiped.
     */
    public static int tap(View view) {
        int swiped = 0;
        ViewPager pager = null;
        for (Object parent = view.getParent(); parent instanceof View && pager == null; parent = ((View) parent).getParent()) {
            pager = parent instanceof ViewPager ? (ViewPager) parent : null;
        }
        while (pager != null && !view.getGlobalVisibleRect(new Rect())
                && pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            shadowOf(Looper.getMainLooper()).idle();
            swiped++;
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return swiped;
    }

    private static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
