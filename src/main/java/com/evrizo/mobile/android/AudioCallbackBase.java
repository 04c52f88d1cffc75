package com.evrizo.mobile.android;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Abstract base of the view-model component: combines ViewModelFactoriesEntryPoint and
 * GeneratedComponent.
 */
public abstract class AudioCallbackBase implements ViewModelComponent, ViewModelFactoriesEntryPoint, GeneratedComponent {
}
