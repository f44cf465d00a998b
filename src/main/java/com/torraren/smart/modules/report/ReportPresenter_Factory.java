/*
 * Builds a ReportPresenter in two steps: the constructor receives the view from the provider, then
 * the members injector fills the presenter's injected fields.
 */
package com.torraren.smart.modules.report;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReportPresenter_Factory implements Factory<ReportPresenter> {
  private final MembersInjector<ReportPresenter> reportPresenterMembersInjector;

  private final Provider<ReportContract.View> rootViewProvider;

  public ReportPresenter_Factory(
      MembersInjector<ReportPresenter> reportPresenterMembersInjector,
      Provider<ReportContract.View> rootViewProvider) {
    this.reportPresenterMembersInjector = reportPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ReportPresenter get() {
    // Field injection happens only after construction, so the presenter's constructor cannot use
    // any injected field; each get builds a new presenter and asks the provider for the view
    // again.
    return MembersInjectors.injectMembers(reportPresenterMembersInjector, new ReportPresenter(rootViewProvider.get()));
  }

  public static Factory<ReportPresenter> create(
      MembersInjector<ReportPresenter> reportPresenterMembersInjector,
      Provider<ReportContract.View> rootViewProvider) {
    return new ReportPresenter_Factory(reportPresenterMembersInjector, rootViewProvider);
  }
}
