/*
 * Runs each test under Robolectric with one change to its instrumentation: classes in the
 * storeserver package are loaded outside the per-test sandbox.
 */
package galrevio.haretna.store;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, with the stub server's classes left to the JVM's own class loader: every sandbox
 * then talks to the one server that the first test started.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Starts from the default configuration and only adds the excluded package prefix, so all
        // other app and framework classes are still instrumented per sandbox.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("storeserver.")
                .build();
    }
}
