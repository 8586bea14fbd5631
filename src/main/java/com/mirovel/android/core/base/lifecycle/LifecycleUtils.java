/*
 * Gathers weak references to visibility providers for a lifecycle owner, its enclosing Activity
 * and the whole process, and combines them into one visibility answer. Owners that do not report
 * visibility themselves get a BasicLifecycleObserver attached to their lifecycle. The process-wide
 * provider is created once and shared through a static field. The set returned by collectProviders
 * is what isAnyProviderVisible evaluates.
 */
package com.mirovel.android.core.base.lifecycle;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.mirovel.android.core.base.AppLogger;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class LifecycleUtils {

    private static WeakReference<LifecycleStateProvider> defaultProvider;

    /**
     * An owner that already implements LifecycleStateProvider is used directly. Any other owner
     * gets a new observer named after its class, registered on its lifecycle so that it starts
     * receiving events.
     */
    private static WeakReference<LifecycleStateProvider> createProvider(LifecycleOwner owner) {
        if (owner instanceof LifecycleStateProvider) {
            return new WeakReference<>((LifecycleStateProvider) owner);
        } else {
            BasicLifecycleObserver obs = new BasicLifecycleObserver(owner.getClass().getSimpleName());
            owner.getLifecycle().addObserver(obs);
            return new WeakReference<>(obs);
        }
    }

    /**
     * Each call registers fresh observers for owners that are not providers themselves, and owner
     * types not matched below yield an empty set. If a Fragment's getActivity() returns null,
     * createProvider throws on the null owner. The exception is caught, so the set holds only the
     * Fragment's own provider and lacks the default one.
     */
    public static Set<WeakReference<LifecycleStateProvider>> collectProviders(LifecycleOwner owner) {
        Set<WeakReference<LifecycleStateProvider>> result = new HashSet<>();
        try {
            if (owner instanceof ProcessLifecycleOwner) {
                result.add(getDefaultProvider());
            } else if (owner instanceof Activity) {
                result.add(createProvider(owner));
                result.add(getDefaultProvider());
            } else if (owner instanceof Fragment) {
                result.add(createProvider(owner));
                result.add(createProvider(((Fragment) owner).getActivity()));
                result.add(getDefaultProvider());
            } else if (owner instanceof ParentActivityProvider) {
                result.add(createProvider(owner));
                Activity activity = ((ParentActivityProvider) owner).getParentActivity();
                // Only an Activity that is also a LifecycleOwner can be observed; otherwise just
                // the owner's provider and the default one are added.
                if (activity instanceof LifecycleOwner)
                    result.add(createProvider((LifecycleOwner) activity));

                result.add(getDefaultProvider());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Created on first use and then reused, so every collected set shares this same reference.
     * Because WeakReference compares by identity, the HashSet holds it only once.
     */
    public static WeakReference<LifecycleStateProvider> getDefaultProvider() {
        if (defaultProvider == null)
            defaultProvider = createProvider(ProcessLifecycleOwner.get());
        return defaultProvider;
    }

    /**
     * Kendi aralarında and-lenir, yani hâlâ erişilebilen tüm
     * {@link LifecycleStateProvider}ların visible olup olmadığını kontrol eder
     *
     * @return hepsi visible ise (veya hiç yoksa) true
     */
    public static boolean isAnyProviderVisible(Set<WeakReference<LifecycleStateProvider>> providers) {
        // A null set counts as not visible, while an empty set, or one whose references have all
        // been cleared, counts as visible. Cleared references are skipped. Example: two live
        // providers reporting true and false plus one cleared reference give true && false =
        // false.
        if (providers == null)
            return false;

        AppLogger.debug("LifecycleUtils", "Number of lifecyclestateproviders: " + providers.size());

        boolean isAllProvidersVisible = true;
        for (WeakReference<LifecycleStateProvider> weakProvider : providers) {
            LifecycleStateProvider provider = weakProvider.get();
            if (provider != null) {
                if (provider instanceof BasicLifecycleObserver) {
                    AppLogger.info("LifecycleUtils", "Provider: " + ((BasicLifecycleObserver) provider).getName() + " - isVisible: " + provider.isVisibleToUser());
                } else {
                    AppLogger.info("LifecycleUtils", "Provider: " + provider.getClass().getSimpleName() + " - isVisible: " + provider.isVisibleToUser());
                }
                isAllProvidersVisible = isAllProvidersVisible && provider.isVisibleToUser();
            }
        }

        return isAllProvidersVisible;
    }

}
