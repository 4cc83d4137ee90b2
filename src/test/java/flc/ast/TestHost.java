package flc.ast;

import org.robolectric.shadows.ShadowEnvironment;

/**
 * What a device has and Robolectric does not set up by itself.
 */
public final class TestHost {
    private TestHost() {
    }

    /** Primary shared storage, which Android's all-files access check looks at. */
    public static void device() {
        ShadowEnvironment.addExternalDir("emulated");
    }
}
