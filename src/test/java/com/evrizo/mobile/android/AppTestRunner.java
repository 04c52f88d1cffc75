package com.evrizo.mobile.android;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the app's host, with the one step of a device's process start that Robolectric leaves out by
 * default (robolectric#8461): the manifest's content providers (FirebaseInitProvider, androidx.startup, the app's
 * own) are installed before Application.onCreate, as the platform does. The platform's AndroidKeyStore provider
 * (its stand-in in stubs/keystore) is there from the process start too.
 */
public class AppTestRunner extends RobolectricTestRunner {
	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
		keystore.AndroidKeyStoreStandIn.install();
	}

	@Override
	protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
		Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
		environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
		super.beforeTest(sandbox, method, bootstrappedMethod);
	}
}
