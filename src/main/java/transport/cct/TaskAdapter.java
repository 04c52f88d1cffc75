/*
 * Adapts one object to many callback and functional interfaces: each call casts the stored target
 * to the type that method needs and forwards the arguments, and methods with several possible
 * delegates use the kind number to choose a switch case. Both fields are set once in the
 * constructor and never change, so a given instance only works for the methods and case its target
 * fits. The one method with real logic posts a gzip-compressed JSON body over HttpURLConnection.
 * It then turns the outcome into a response holding a status code, an optional redirect URL and a
 * value read from the body.
 */
package transport.cct;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.firebase.encoders.EncodingException;

import io.realm.c1_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import n6.p_2;

import app.async.m_2;

import app.realm.e_2;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.filefilter.MagicNumberFileFilter;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;
import org.apache.commons.io.function.IOTriConsumer;
import org.apache.commons.io.function.IOTriFunction;
import org.apache.commons.io.input.SequenceReader;
import org.apache.commons.io.input.UncheckedBufferedReader;
import org.apache.commons.io.input.UncheckedFilterInputStream;
import org.apache.commons.io.input.UncheckedFilterReader;
import org.apache.commons.io.output.ThresholdingOutputStream;
import org.apache.commons.io.output.UncheckedFilterOutputStream;
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream;
import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.Strings;
import org.apache.commons.lang3.function.ToBooleanBiFunction;
import org.dmfs.jems2.Function;
import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.iterable.InstanceIterable;
import org.dmfs.rfc5545.iterable.instanceiterable.Composite;
import org.gallarel.android.sdk.api.session.identity.ThreePid;
import org.gallarel.android.sdk.internal.database.mapper.AccountDataMapper;
import org.gallarel.android.sdk.internal.database.model.IgnoredUserEntity;
import org.gallarel.android.sdk.internal.database.model.PendingThreePidEntity;
import org.gallarel.android.sdk.internal.database.model.ReadReceiptsSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.UserAccountDataEntity;
import org.gallarel.android.sdk.internal.session.identity.db.RealmIdentityStore;
import org.gallarel.android.sdk.internal.session.identity.model.IdentityHashDetailResponse;
import org.gallarel.android.sdk.internal.session.profile.DefaultFinalizeAddingThreePidTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultValidateSmsCodeTask;
import org.gallarel.android.sdk.internal.session.room.read.DefaultReadService;
import org.gallarel.android.sdk.internal.session.sync.SyncResponseHandler;
import org.gallarel.android.sdk.internal.session.user.UserDataSource;

import app.messaging.f0_2;
import app.messaging.h0_2;

public final class TaskAdapter
  implements k8.c_2, EventListener.Factory, IOSupplier, IOTriFunction, IOFunction, IOTriConsumer, Functions.FailableSupplier, ToBooleanBiFunction, Function, c1_2.a_2, e_2.j_2, y2.e_2, k8.e_2
{
	/**
	 * Picks the case in methods that switch on it; any value without its own case takes the
	 * default branch, and methods without a switch ignore it.
	 */
	public final int kind;
	/**
	 * Cast on every call to the type the called method and kind expect; a target of another type
	 * makes the cast throw ClassCastException.
	 */
	public final Object target;

	public TaskAdapter(final Object target, final int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void accept(final Object obj, final Object obj2, final Object obj3) {
		// Ignores kind; the byte array and the two Integer arguments are passed through in order
		// after the target stream.
		UncheckedFilterOutputStream.d((UncheckedFilterOutputStream) this.target, (byte[]) obj, ((Integer) obj2), ((Integer) obj3));
	}

	@Override
	public final Object apply(final Object obj) {
		// Only kind 5 has its own case here; every other kind is treated as a magic-number file
		// filter applied to a RandomAccessFile.
		switch (this.kind) {
			default: {
				return MagicNumberFileFilter.a((MagicNumberFileFilter)this.target, (RandomAccessFile)obj);
			}
			case 5: {
				return IOUtils.b((UnsynchronizedByteArrayOutputStream)this.target, (ThresholdingOutputStream)obj);
			}
		}
	}

	@Override
	public final boolean applyAsBoolean(final Object o, final Object o2) {
		return ((Strings) this.target).contains((CharSequence)o, (CharSequence)o2);
	}

	@Override
	public final EventListener create(final Call call) {
		return Util.a((EventListener)this.target, call);
	}

	@Override
	public final boolean d(final View view) {
		return ((BottomSheetDragHandleView) this.target).a();
	}

	/**
	 * Result depends on where it stops: connection failures give 500, body-writing failures give
	 * 400, redirects give the code plus the Location URL, other non-200 codes give the code alone,
	 * and 200 gives the code plus a value parsed from the body.
	 */
	public final CctTransportBackend.b_2 send(final CctTransportBackend.a_2 cctRequest) throws IOException {
		final CctTransportBackend cctTransportBackend = (CctTransportBackend)this.target;
		final URL url = cctRequest.a;
		// Level 4 is Log.INFO, so the URL is only formatted when info logging is enabled for this
		// tag.
		final String s = "TRuntime.".concat("CctTransportBackend");
		if (Log.isLoggable(s, 4)) {
			Log.i(s, String.format("Making request to: %s", url));
		}
		final HttpURLConnection httpURLConnection = (HttpURLConnection)url.openConnection();
		// Connect timeout is fixed at 30000 ms, while the read timeout comes from the backend's g
		// field.
		httpURLConnection.setConnectTimeout(30000);
		httpURLConnection.setReadTimeout(cctTransportBackend.g);
		httpURLConnection.setDoOutput(true);
		// Redirects are not followed here so that 301, 302 and 307 reach the status check below
		// and are handed back with their Location.
		httpURLConnection.setInstanceFollowRedirects(false);
		httpURLConnection.setRequestMethod("POST");
		httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
		// Declares the gzip body that the GZIPOutputStream below produces; Accept-Encoding lets
		// the server compress its reply, which is undone further down.
		httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
		httpURLConnection.setRequestProperty("Content-Type", "application/json");
		httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
		// The API key header is only sent when the request carries a non-null key.
		final String apiKey = cctRequest.c;
		if (apiKey != null) {
			httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
		}
		// The nested try blocks close the gzip stream first and the connection stream second; a
		// failure while closing is added as suppressed to the original throwable instead of
		// replacing it.
		try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                try {
                    // Encodes the request body as JSON into the gzip stream.
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                    db.c_2 encoderConfig = (db.c_2) cctTransportBackend.a.e;
                    db.d_2 encoderContext = new db.d_2(writer, encoderConfig.a, encoderConfig.b, encoderConfig.c, encoderConfig.d);
                    encoderContext.h(cctRequest.b);
                    encoderContext.j();
                    encoderContext.b.flush();
                } catch(Throwable th) {
                    try {
                        gzipOutputStream.close();
                    } catch (Throwable th4) {
                        th.addSuppressed(th4);
                    }
                    throw th;
                }
                // Closing the gzip stream writes its trailer, so this must happen before the
                // underlying output stream is closed.
                gzipOutputStream.close();
            } catch (Throwable th) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th6) {
                        th.addSuppressed(th6);
                    }
                }
                throw th;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (final ConnectException | UnknownHostException ex2) {
            s6.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", ex2);
            final CctTransportBackend.b_2 errorResponse2 = new CctTransportBackend.b_2(500, null, 0);
            return errorResponse2;
        } catch (final EncodingException | IOException ex) {
            s6.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", ex);
            final CctTransportBackend.b_2 errorResponse = new CctTransportBackend.b_2(400, null, 0);
            return errorResponse;
        }
        // Failures from here on, such as reading the status or the body, are not caught and leave
        // the method as IOException.
        int responseCode = httpURLConnection.getResponseCode();
        final String tag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Status Code: %d", responseCode));
        }
        s6.a_2.a("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        s6.a_2.a("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // A missing or malformed Location header makes the URL constructor throw
        // MalformedURLException, which propagates to the caller.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String string = httpURLConnection.getHeaderField("Location");
            return new CctTransportBackend.b_2(responseCode, new URL(string), 0);
        }
        // For example a 404 or 503 returns that code with a null URL and 0 as the third value, and
        // the body is not read.
        if(responseCode != 200) {
             return new CctTransportBackend.b_2(responseCode, null, 0);
        }
        InputStream inputStream = httpURLConnection.getInputStream();
        CctTransportBackend.b_2 response;
        try {
            // The body is only decompressed when the response's Content-Encoding is exactly
            // "gzip"; any other value, or none, reads the raw stream.
            InputStream gzipInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
            try {
                response = new CctTransportBackend.b_2(responseCode, null, p_2.a(new BufferedReader(new InputStreamReader(gzipInputStream))).a);
            } catch (Throwable th) {
                if (gzipInputStream != null) {
                    try {
                        gzipInputStream.close();
                    } catch (Throwable th5) {
                        th.addSuppressed(th5);
                    }
                }
                throw th;
            }
            // On success the wrapper is closed here and the raw input stream right after,
            // mirroring the close order used on failure.
            gzipInputStream.close();
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th6) {
                    th.addSuppressed(th6);
                }
            }
            throw th;
        }
        inputStream.close();
        return response;
    }

    @Override
    public final Object get() {
        // Checked exceptions thrown by any delegate leave this method unchanged through rethrow,
        // without being wrapped.
        try {
            switch (this.kind) {
                default: {
                    return ((Functions.FailableCallable)this.target).call();
                }
                case 3: {
                    // Kind 3 opens a new stream on each call, and closing it is left to the
                    // caller.
                    return ((URL)this.target).openStream();
                }
                case 8: {
                    return SequenceReader.a((SequenceReader)this.target);
                }
                case 9: {
                    return UncheckedBufferedReader.Builder.b((UncheckedBufferedReader.Builder)this.target);
                }
                case 10: {
                    return UncheckedFilterInputStream.Builder.b((UncheckedFilterInputStream.Builder)this.target);
                }
                case 11: {
                    return UncheckedFilterReader.Builder.b((UncheckedFilterReader.Builder)this.target);
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw keyword is there so the compiler accepts
            // that no value is returned on this path.
            throw rethrow(thrown);
        }
    }

	@Override
	public final void h(final c1_2 realm) {
		// Kinds 16 and 17 store identity data in the given realm; every other kind hands the realm
		// to the sync response handler.
		switch (this.kind) {
			default: {
				SyncResponseHandler.a((SyncResponseHandler) this.target, realm);
				return;
			}
			case 16: {
				RealmIdentityStore.b((ThreePid)this.target, realm);
				return;
			}
			case 17: {
				// This is the last case, so leaving the switch here ends the method just as the
				// returns above do.
				RealmIdentityStore.f((IdentityHashDetailResponse)this.target, realm);
			}
		}
	}

	@Override
	public final Object map(final Object o) {
		// Kinds 18, 19, 20 and 22 pass a database entity to a static helper on the target; every
		// other kind maps user account data entities.
		switch (this.kind) {
			default: {
				return ((AccountDataMapper)this.target).map((UserAccountDataEntity)o);
			}
			case 18: {
				return DefaultFinalizeAddingThreePidTask.b((DefaultFinalizeAddingThreePidTask)this.target, (PendingThreePidEntity)o);
			}
			case 19: {
				return DefaultValidateSmsCodeTask.a((DefaultValidateSmsCodeTask)this.target, (PendingThreePidEntity)o);
			}
			case 20: {
				return DefaultReadService.e((DefaultReadService)this.target, (ReadReceiptsSummaryEntity)o);
			}
			case 22: {
				return UserDataSource.f((UserDataSource)this.target, (IgnoredUserEntity)o);
			}
		}
	}

    @Override
    public final void onComplete(final com.google.android.gms.tasks.Task observable) {
        // Ignores the completed task; the default case cancels the scheduled future with
        // cancel(false), so a run already in progress is not interrupted.
        switch (this.kind) {
            default: {
                ((ScheduledFuture)this.target).cancel(false);
                return;
            }
            case 28: {
                ((h0_2.a_2)this.target).b.d(null);
                return;
            }
            case 27: {
                f0_2.b((Intent)this.target);
                return;
            }
        }
    }

    @Override
    public final Object then(final com.google.android.gms.tasks.Task observable) throws Exception {
        // Ignores the incoming task; kind 25 returns whatever the target's call produces, and kind
        // 1 releases one count on the latch and returns null.
        switch (this.kind) {
            default: {
                ((Runnable)this.target).run();
                // The default case runs the runnable before building its return value, so a
                // runnable that throws stops here and that exception reaches the caller.
                return k8.m_2.e(null);
            }
            case 25: {
                return ((m_2)this.target).call();
            }
            case 1: {
                ((CountDownLatch)this.target).countDown();
                return null;
            }
        }
    }

	@Override
	public final Object value(final Object o) {
		return Composite.a((DateTime)this.target, (InstanceIterable)o);
	}

	@Override
	public final Object apply(final Object o, final Object o2, final Object o3) throws IOException {
		// Both cases return the boxed result of read, which is -1 once the source is at its end.
		switch (this.kind) {
			default: {
				return Integer.valueOf(((RandomAccessFile)this.target).read((byte[])o, ((Integer)o2), ((Integer)o3)));
			}
			case 4: {
				return Integer.valueOf(((InputStream)this.target).read((byte[])o, ((Integer)o2), ((Integer)o3)));
			}
		}
	}

	// Throws any throwable, checked or not, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		// The cast is erased and does no runtime check, and at the call in get the type variable
		// is inferred as an unchecked exception, so checked throwables pass through undeclared.
		throw (T) thrown;
	}
}
