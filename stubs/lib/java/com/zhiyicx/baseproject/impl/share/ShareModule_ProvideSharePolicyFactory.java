// Stand-in for Dagger output of the zhiyicx ShareModule (not served by any registry), written by hand.
package com.zhiyicx.baseproject.impl.share;

import com.zhiyicx.baseproject.share.SharePolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareModule_ProvideSharePolicyFactory implements Factory<SharePolicy> {
    private final ShareModule module;

    public ShareModule_ProvideSharePolicyFactory(ShareModule module) {
        this.module = module;
    }

    @Override
    public SharePolicy get() {
        return Preconditions.checkNotNull(module.provideSharePolicy(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharePolicy> create(ShareModule module) {
        return new ShareModule_ProvideSharePolicyFactory(module);
    }
}
