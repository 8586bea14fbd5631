package host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Robolectric's runner, with the one step of a process start that it leaves out by default: the content
 * providers of the manifest are created before Application.onCreate, as on a device (FirebaseInitProvider
 * initialises the default FirebaseApp there, which BigParaApplication.onCreate needs); and, as each test gets a new
 * Application, a new process's singletons.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // AndroidTestEnvironment lives in the sandbox's class loader: reach its switch by reflection
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // each test is a new process: none of the singletons an earlier test's application set up
        sandbox.bootstrappedClass(AppProcess.class).getMethod("dropSingletons").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
