/*
 * Builds CommonRepository through its no-argument constructor, then runs the members injector,
 * which sets its application context. Each get call returns a new instance, and mContext is still
 * null while the constructor runs.
 */
package com.torraren.smart.data.source.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommonRepository_Factory implements Factory<CommonRepository> {
    private final MembersInjector<CommonRepository> commonRepositoryMembersInjector;

    public CommonRepository_Factory(MembersInjector<CommonRepository> commonRepositoryMembersInjector) {
        this.commonRepositoryMembersInjector = commonRepositoryMembersInjector;
    }

    @Override
    public CommonRepository get() {
        return MembersInjectors.injectMembers(this.commonRepositoryMembersInjector, new CommonRepository());
    }

    public static Factory<CommonRepository> create(MembersInjector<CommonRepository> commonRepositoryMembersInjector) {
        return new CommonRepository_Factory(commonRepositoryMembersInjector);
    }
}
