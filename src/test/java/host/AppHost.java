package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

import stubserver.StubSdk;

/**
 * Starts the program: the stand-in server, then the app under Robolectric from BigParaApplication and the
 * manifest's launcher activity, following each activity the app starts and printing each screen it reaches
 * with its visible texts. Not a test (its name keeps it out of `mvn test`); run it with
 * `mvn -B -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(AppRunner.class)
public class AppHost {

    private static final int MAX_SCREENS = 10;
    private static final long WAIT_SECONDS = 20;

    @Test
    public void run() throws Exception {
        StubSdk stub = new StubSdk();
        stub.getServer().start(0);
        try {
            System.out.println("Stand-in server: " + stub.getServer().getBaseUrl());
            Application application = AppProcess.restartPointedAt(stub.getServer());
            System.out.println("Application: " + application.getClass().getName() + " (URL-mode preferences: "
                    + stub.getServer().getSettingsUrl() + ")");

            Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            for (int screen = 1; screen <= MAX_SCREENS; screen++) {
                print(screen, activity);
                Activity current = activity;
                Screens.await(() -> Screens.nextStarted(current) != null || Screens.shownDialog() != null, WAIT_SECONDS);
                Dialog dialog = Screens.shownDialog();
                if (dialog != null) {
                    printTexts("dialog", Screens.visibleTexts(dialog.getWindow().getDecorView()));
                    System.out.println("(the app waits for an answer to the dialog)");
                    return;
                }
                Intent next = Screens.takeNextStarted(current);
                if (next == null) {
                    System.out.println("(no further screen within " + WAIT_SECONDS + " s)");
                    return;
                }
                System.out.println("-> startActivity " + next.getComponent().getShortClassName());
                activity = AppProcess.startScreen(next);
            }
        } finally {
            stub.stop();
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
