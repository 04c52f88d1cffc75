/*
 * Delivers one parsed DiversionMapping reply to an Observable emitter.
 */
package diversion.mappings;

import androidx.annotation.NonNull;

import com.android.volley.Response;
import com.evrizo.mobile.android.rx.services.activitydiversionmapping.model.DiversionMapping;

import io.reactivex.rxjava3.core.ObservableEmitter;

/**
 * Call observable method for onNext when data is not null and onComplete
 */
public final class MappingResponseListener implements Response.Listener<DiversionMapping> {

  @NonNull
  private final ObservableEmitter<DiversionMapping> emitter;

  public MappingResponseListener(@NonNull final ObservableEmitter<DiversionMapping> emitter) {
    this.emitter = emitter;
  }

  @Override
  public void onResponse(DiversionMapping response) {
    if (response != null) {
      emitter.onNext(response);
    }
    // Completion follows every reply, so each POST yields at most one item; a null body completes
    // the stream with no item.
    emitter.onComplete();
  }
}
