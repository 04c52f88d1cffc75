/*
 * Posts a single diversion mapping as JSON to the mapping URL extended by its activity id, and
 * turns the Volley reply into an Observable that emits the parsed DiversionMapping and completes,
 * or errors. The URL is rebuilt on every subscription, so it reflects the current ApiUrls values.
 */
package diversion.mappings;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.evrizo.mobile.android.rx.services.activitydiversionmapping.model.DiversionMapping;

import app.network3.GsonBodyRequest;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Post the data and return the response to network request listener
 */
public final class DiversionMappingFetch implements ObservableOnSubscribe<DiversionMapping> {
  @NonNull
  public final DiversionMappingRepository repository;
  @NonNull
  public final DiversionMapping diversionMapping;

  public DiversionMappingFetch(@NonNull final DiversionMappingRepository repository, @NonNull final DiversionMapping diversionMapping) {
    this.repository = repository;
    this.diversionMapping = diversionMapping;
  }

  @Override
  public void subscribe(@NonNull final ObservableEmitter<DiversionMapping> emitter) {
    final String activityId = diversionMapping.activityId;
    final Uri diversionUrl = DiversionMappingRepository.DiversionUrl.buildUrl();

    // When buildUrl returns null, the request goes to the empty URI string. Otherwise activityId
    // becomes one encoded path segment before the query, giving a path such as
    // .../<user>/<activityId>?jsonver=2.
    final String url = (diversionUrl == null ? Uri.EMPTY : diversionUrl.buildUpon().appendPath(activityId).build()).toString();

    final Response.Listener<DiversionMapping> listener = new MappingResponseListener(emitter);
    final Response.ErrorListener errorListener = new SingleErrorListener(emitter);

    final GsonBodyRequest<DiversionMapping> request = new GsonBodyRequest<DiversionMapping>(Request.Method.POST, url, DiversionMapping.class, listener, errorListener) {
      @Override
      public byte[] getBody() {
        // Serialized on each getBody call from the mapping held by this fetch; String.getBytes
        // uses the platform default charset.
        return new Gson().toJson(diversionMapping).getBytes();
      }

      @Override
      public String getBodyContentType() {
        return "application/json";
      }
    };
    repository.requestQueue.add(request);
  }
}
