package unnamed;

import androidx.camera.core.impl.ra;

public class SharedViewModelProvider {
    private SharedViewModelProvider() {
    }

    /**
     * One provider, built when the class loads, serves every caller of get.
     */
    private static final androidx.camera.core.impl.sa provider = new androidx.camera.core.impl.sa(
            ProviderFactory.create()
    );

    public static <T extends ra> T get(Class<T> tClass) {
        return provider.get(tClass);
    }
}
