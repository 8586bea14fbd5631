package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.intro.IntroActivity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import stubserver.StubSdk;

/**
 * Starts the program: the stand-in server, then the app under Robolectric from BigParaApplication and the
 * manifest's launcher activity, following each activity the app starts and printing each screen it reaches
 * with its visible texts. On the intro it taps "Misafir Olarak Devam Et" as a person would; then it starts the
 * app a second time, when the launcher goes past the intro. Not a test (its name keeps it out of `mvn test`);
 * run it with `mvn -B -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn as a device draws, fonts read
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
public class AppHost {

    private static final int MAX_SCREENS = 10;
    private static final long WAIT_SECONDS = 20;
    private static final long SETTLE_MILLIS = 2000;

    /** The button a person taps on a screen that waits for one. */
    private static final Map<String, Integer> TAPS =
            Collections.singletonMap(IntroActivity.class.getName(), R.string.Misafir_Olarak_Devam_Et);

    @Test
    public void run() throws Exception {
        StubSdk stub = new StubSdk();
        stub.getServer().start(0);
        try {
            System.out.println("Stand-in server: " + stub.getServer().getBaseUrl());
            Application application = AppProcess.restartPointedAt(stub.getServer());
            System.out.println("Application: " + application.getClass().getName() + " (URL-mode preferences: "
                    + stub.getServer().getSettingsUrl() + ")");

            System.out.println();
            System.out.println("First run");
            follow(application, stub);

            AppProcess.restart(application);
            System.out.println();
            System.out.println("Second run (the app started again)");
            follow(application, stub);
        } finally {
            AppProcess.closeScreens();
            stub.stop();
        }
    }

    /** From the launcher activity on, each screen the app starts, until one waits for a person. */
    private static void follow(Application application, StubSdk stub) throws Exception {
        Intent next = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Activity activity = AppProcess.launch(next);
        for (int screen = 1; screen <= MAX_SCREENS; screen++) {
            Activity current = activity;
            Screens.settle(() -> Screens.nextStarted(current) != null || Screens.shownDialog() != null,
                    () -> Screens.visibleTexts(current.getWindow().getDecorView()), stub.getServer(), SETTLE_MILLIS,
                    WAIT_SECONDS);
            print(screen, activity);
            Dialog dialog = Screens.shownDialog();
            if (dialog != null) {
                printTexts("dialog", Screens.visibleTexts(dialog.getWindow().getDecorView()));
                System.out.println("(the app waits for an answer to the dialog)");
                return;
            }
            next = Screens.takeNextStarted(current);
            Integer tap = TAPS.get(activity.getClass().getName());
            if (next == null && tap != null) {
                String text = activity.getString(tap);
                View button = Screens.findText(activity.getWindow().getDecorView(), text);
                int swiped = Screens.tap(button);
                System.out.println("-> " + (swiped > 0 ? "swipe " + swiped + " page(s), " : "") + "tap \"" + text + "\"");
                Screens.await(() -> Screens.nextStarted(current) != null, WAIT_SECONDS);
                next = Screens.takeNextStarted(current);
            }
            if (next == null) {
                System.out.println("(no further screen)");
                return;
            }
            System.out.println("-> startActivity " + next.getComponent().getShortClassName());
            activity = AppProcess.startScreen(next);
        }
    }

    private static void print(int number, Activity activity) {
        System.out.println();
        System.out.println("Screen " + number + ": " + activity.getClass().getName());
        printTexts("texts", Screens.visibleTexts(activity.getWindow().getDecorView()));
    }

    private static void printTexts(String label, List<String> texts) {
        System.out.println("  " + label + ":" + (texts.isEmpty() ? " (none)" : ""));
        for (String text : texts) {
            System.out.println("    " + text.replace("\n", " / "));
        }
    }
}
