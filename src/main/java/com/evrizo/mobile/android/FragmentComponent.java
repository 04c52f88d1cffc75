/*
 * Wires fragment-level dependencies. The constructor builds two providers of view-model factories,
 * each backed by a SwitchingProvider whose integer id picks which factory its get() constructs.
 * The accept and inject methods hand those factories to the profile and chat fragments by
 * assigning their fields. The Builder collects the parent components and a fragment before build()
 * creates the component. The chat factory reads the activity from the shared view-model component,
 * the session from a static field on MatrixConfigManager, and two repositories from
 * application-level providers each time create() runs.
 */
package com.evrizo.mobile.android;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.evrizo.mobile.android.chat.MatrixConfigManager;
import com.evrizo.mobile.android.chat.data.RoomDataWrapper;
import com.evrizo.mobile.android.chat.repositoryImpl.ChatViewRepositoryImpl;
import com.evrizo.mobile.android.ui.chat.ChatViewCallbacks;
import com.evrizo.mobile.android.ui.chat.ChatViewFragment;
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel;
import com.evrizo.mobile.android.ui.chat.viewmodel.ChatViewViewModel.ChatViewViewModelFactory;
import com.evrizo.mobile.android.ui.fragments.ProfileViewFragment;
import com.evrizo.mobile.android.ui.viewmodels.ProfileViewViewModel;
import com.evrizo.mobile.android.ui.viewmodels.ProfileViewViewModel.ProfileViewModelFactory;

import org.gallarel.android.sdk.api.session.Session;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class FragmentComponent extends ContactsCallbackHost {
	/**
	 * Parent component that supplies the activity for chat view models and answers
	 * getHiltInternalFactoryFactory.
	 */
	public final ViewModelComponent activityContext;
	public final app.inject.Provider2<ChatViewViewModelFactory> chatViewViewModelFactory;
	public final app.inject.Provider2<ProfileViewModelFactory> profileViewViewModelFactory;

	public FragmentComponent(final AppComponent applicationComponent, final ServiceComponent serviceComponent,
			final ViewModelComponent activityContext) {
		// Caching providers start out holding the uninitialized sentinel.
		final Object uninitialized = app.inject.DelegatingProvider.UNINITIALIZED;
		this.activityContext = activityContext;
		// Id 0 must match case 0 in SwitchingProvider.get, which returns the chat factory; a
		// mismatched id would hand the field a different factory type and fail with
		// ClassCastException where it is used.
		final SwitchingProvider<ChatViewViewModelFactory> chatViewSwitchingProvider =
				new SwitchingProvider<ChatViewViewModelFactory>(applicationComponent, activityContext, this, 0);
		final app.inject.DelegatingProvider<ChatViewViewModelFactory> chatViewProvider = new app.inject.DelegatingProvider<>();
		chatViewProvider.instance = uninitialized;
		chatViewProvider.delegate = chatViewSwitchingProvider;
		this.chatViewViewModelFactory = chatViewProvider;
		final SwitchingProvider<ProfileViewModelFactory> profileViewSwitchingProvider =
				new SwitchingProvider<ProfileViewModelFactory>(applicationComponent, activityContext, this, 1);
		final app.inject.DelegatingProvider<ProfileViewModelFactory> profileViewProvider = new app.inject.DelegatingProvider<>();
		profileViewProvider.instance = uninitialized;
		profileViewProvider.delegate = profileViewSwitchingProvider;
		this.profileViewViewModelFactory = profileViewProvider;
	}

	@Override
	public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
		return this.activityContext.getHiltInternalFactoryFactory();
	}

	public static final class SwitchingProvider<T> implements app.inject.Provider2<T> {
		public final AppComponent applicationComponent;
		public final ViewModelComponent activityContext;
		public final int switchId;

		public SwitchingProvider(final AppComponent applicationComponent, final ViewModelComponent activityContext,
				final FragmentComponent fragmentComponent, final int switchId) {
			super();
			this.applicationComponent = applicationComponent;
			this.activityContext = activityContext;
			this.switchId = switchId;
		}

		@SuppressWarnings("unchecked")
		@Override
		public final T get() {
			// Any id other than 0 or 1 reaches the default branch and throws AssertionError
			// carrying that id.
			switch (this.switchId) {
				case 0:
					return (T) new ChatViewViewModelFactory() {
						@Override
						public final ChatViewViewModel create(final RoomDataWrapper roomDataWrapper,
								final ChatViewCallbacks chatViewCallbacks) {
							// The activity, session and repositories are read when create() runs,
							// not when the factory is built, so a session assigned to
							// MatrixConfigManager after this factory exists is still used.
							Activity activity = SwitchingProvider.this.activityContext.activity;
							Session session = MatrixConfigManager.session;
							// Each view model gets its own new ChatViewRepositoryImpl, while the
							// other two repositories come from application-level providers.
							return new ChatViewViewModel(activity,
									new ChatViewRepositoryImpl(session),
									SwitchingProvider.this.applicationComponent.chatServiceRepositoryProvider.get(),
									SwitchingProvider.this.applicationComponent.chatRepositoryProvider.get(),
									roomDataWrapper,
									chatViewCallbacks);
						}
					};
				case 1:
					return (T) new ProfileViewModelFactory() {
						@Override
						public final ProfileViewViewModel create() {
							return new ProfileViewViewModel();
						}
					};
				default:
					throw new AssertionError(this.switchId);
			}
		}
	}

	@Override
	public final void accept(final ProfileViewFragment profileViewFragment) {
		// Field injection: the fragment's creator comes from the delegating provider set up in the
		// constructor.
		profileViewFragment.viewModelCreator = this.profileViewViewModelFactory.get();
	}

	@Override
	public final void inject(final ChatViewFragment chatViewFragment) {
		// Same pattern for the chat fragment, using the provider wired with switch id 0.
		chatViewFragment.viewModelFactory = this.chatViewViewModelFactory.get();
	}

	/**
	 * Builds the component of one fragment; build() fails when no fragment was given.
	 */
	public static final class Builder implements FragmentComponentBuilder {
		public final AppComponent applicationComponent;
		public final ServiceComponent serviceComponent;
		public final ViewModelComponent activityContext;
		public Fragment fragment;

		public Builder(final AppComponent applicationComponent, final ServiceComponent serviceComponent,
				final ViewModelComponent activityContext) {
			this.applicationComponent = applicationComponent;
			this.serviceComponent = serviceComponent;
			this.activityContext = activityContext;
		}

		@Override
		public Builder fragment(final Fragment fragment) {
			// Null is rejected here, so build() can only fail if fragment() was never called.
			this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
			return this;
		}

		@Override
		public FragmentComponent build() {
			// Throws when no fragment was set; the fragment itself is not passed to the new
			// component.
			dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
			return new FragmentComponent(applicationComponent, serviceComponent, activityContext);
		}
	}
}
