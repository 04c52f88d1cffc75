/*
 * Posts the full DiversionMappings set as JSON to the base mapping URL and exposes the reply as an
 * Observable that emits the returned mappings and completes, or fails with the Volley error. Each
 * subscription queues a new request on the repository's queue.
 */
package diversion.mappings;

import androidx.annotation.NonNull;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.evrizo.mobile.android.rx.services.activitydiversionmapping.model.DiversionMappings;

import app.network3.GsonBodyRequest;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Post the data and return the response to network request listener
 */
public final class PostDiversionMappingsFetch implements ObservableOnSubscribe<DiversionMappings> {
    @NonNull
    public final DiversionMappingRepository repository;
    @NonNull
    public final DiversionMappings diversionMappings;

    public PostDiversionMappingsFetch(@NonNull final DiversionMappingRepository repository, @NonNull final DiversionMappings diversionMappings) {
        this.repository = repository;
        this.diversionMappings = diversionMappings;
    }

    @Override
    public void subscribe(@NonNull final ObservableEmitter<DiversionMappings> emitter) {
        final Response.Listener<DiversionMappings> listener = new MappingsResponseListener(emitter);
        final Response.ErrorListener errorListener = new PostErrorListener(emitter);

        // buildUrl must return a URL here; a null result throws inside subscribe before any
        // request is queued.
        final GsonBodyRequest<DiversionMappings> request = new GsonBodyRequest<DiversionMappings>(Request.Method.POST, DiversionMappingRepository.DiversionUrl.buildUrl().toString(),
                DiversionMappings.class, listener, errorListener) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Serialized anew from the mappings given to the constructor on each getBody call,
                // using the platform default charset.
                return new Gson().toJson(diversionMappings).getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        repository.requestQueue.add(request);
    }
}
