/*
 * Dispatches on an integer id to one of many small tasks, each working on the single target
 * object, which most branches cast to the type that task needs. The tasks include cancelling and
 * rescheduling WorkManager jobs, sizing a Coil memory cache, decoding a bitmap with EXIF
 * correction, building a SQLite open helper, listing class-loader resource roots, and assorted UI
 * and saved-state callbacks. Branches share no state with each other. The only requirement is that
 * the id matches the runtime type of target; a mismatch throws ClassCastException at the cast.
 * Results are returned as Any?, with Unit for branches that only have side effects.
 */
package androidx.work.impl

import android.app.ActivityManager
import android.app.job.JobScheduler
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.core.os.bundleOf
import androidx.exifinterface.media.ExifInterface
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.background.systemjob.wmJobScheduler
import coil3.ImageLoader
import coil3.RealImageLoader
import coil3.asImage
import coil3.decode.BitmapFactoryDecoder
import coil3.decode.DecodeResult
import coil3.decode.DecodeUtils
import coil3.decode.ExifData
import coil3.decode.ExifInterfaceInputStream
import coil3.decode.ExifUtils
import coil3.memory.MemoryCache
import coil3.memory.RealMemoryCache
import coil3.memory.RealStrongMemoryCache
import coil3.memory.RealWeakMemoryCache
import coil3.request.allowRgb565
import coil3.request.bitmapConfig
import coil3.request.colorSpace
import coil3.request.maxBitmapSize
import coil3.request.premultipliedAlpha
import coil3.size.Precision
import coil3.size.Scale
import coil3.util.totalAvailableMemoryBytes
import com.google.firebase.sessions.UuidGenerator
import com.evrizo.mobile.android.chat.data.MessageWrapper
import com.evrizo.mobile.android.chat.data.media.FileInfo
import com.evrizo.mobile.android.chat.util.MediaUtil
import com.evrizo.mobile.android.ui.AppOnBoardingActivity
import com.evrizo.mobile.android.ui.chat.ui.QuotedMessageDetails
import com.evrizo.mobile.android.ui.chat.viewmodel.CreateEditGroupViewModel
import com.evrizo.mobile.android.ui.fragments.EditProfileItemDialogFragment
import com.evrizo.mobile.android.ui.fragments.RoleViewDialogFragment
import com.evrizo.mobile.android.ui.viewmodels.ProfileViewViewModel
import java.io.File
import java.net.URI
import java.util.Collections
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import okio.Path.Companion.toPath
import okio.buffer
import okio.internal.ResourceFileSystem
import okio.internal.openZip
import owner.Owner
import state.BundleStateProvider
import state.ValueHolder

/**
 * Shared implementation of several parameterless callbacks; [id] selects the callback
 * and [target] is the object it works on.
 */
class TaskInvoker(@JvmField val target: Any?, @JvmField val id: Int) : () -> Any? {

    /**
     * The value of the chosen branch is returned directly; id 23 and any id without a branch hand
     * back target unchanged.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                // Cancel all scheduled jobs, then reschedule eligible work.
                val workManager = target as WorkManagerImpl
                val workDatabase = workManager.workDatabase
                val appContext = workManager.applicationContext
                // On API 34 and above, the scheduler from wmJobScheduler is cleared first; on
                // lower levels only the default JobScheduler's pending jobs are cancelled below.
                if (Build.VERSION.SDK_INT >= 34) {
                    appContext.wmJobScheduler.cancelAll()
                }
                // The service lookup may give null; it is passed to getPendingJobs as it is, and a
                // null or empty result skips the cancel loop.
                val jobScheduler = appContext.getSystemService("jobscheduler") as JobScheduler?
                val pendingJobs = SystemJobScheduler.getPendingJobs(appContext, jobScheduler)
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (jobInfo in pendingJobs) {
                        SystemJobScheduler.cancelJobById(jobScheduler, jobInfo.id)
                    }
                }
                // This runs after all pending jobs have been cancelled and before scheduling, so
                // Schedulers.schedule starts from the reset database state.
                workDatabase.workSpecDao().resetScheduledState()
                Schedulers.schedule(workManager.configuration, workDatabase, workManager.schedulers)
                Unit
            }
            // Builds a map with exactly one entry from the pair.
            1 -> mapOf(target as Pair<*, *>)
            2 -> {
                val builder = target as ImageLoader.Builder
                val memoryCacheBuilder = MemoryCache.Builder()
                val applicationContext = builder.application
                // Low-RAM devices get a smaller share of memory for the cache.
                var percent = 0.2
                // Any exception here, including the !! on a null service, leaves percent at its
                // default of 0.2.
                try {
                    val activityManager = applicationContext.getSystemService(ActivityManager::class.java)!!
                    if (activityManager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                // percent can only be 0.2 or 0.15 at this point, so this check always passes.
                require(percent in 0.0..1.0) { "percent must be in the range [0.0, 1.0]." }
                val sizePercent = percent
                // The factory is called a few lines below, so the cache size is fixed once, at
                // construction; for example, with 4 GiB of total memory and percent 0.2,
                // maxSizeBytes is 858,993,459 bytes.
                memoryCacheBuilder.maxSizeBytesFactory = {
                    (sizePercent * applicationContext.totalAvailableMemoryBytes()).toLong()
                }
                val weakMemoryCache = RealWeakMemoryCache()
                val maxSizeBytesFactory = checkNotNull(memoryCacheBuilder.maxSizeBytesFactory) { "maxSizeBytesFactory == null" }
                val maxSizeBytes = maxSizeBytesFactory()
                // The same weak cache instance goes to both the strong cache and the combined
                // cache.
                val strongMemoryCache = RealStrongMemoryCache(maxSizeBytes, weakMemoryCache)
                RealMemoryCache(strongMemoryCache, weakMemoryCache)
            }
            3 -> {
                val decoder = target as BitmapFactoryDecoder
                val options = BitmapFactory.Options()
                val requestOptions = decoder.options
                // The wrapper stores any read exception in its exception property, which is
                // checked and rethrown after every step that reads the stream.
                val safeSource = BitmapFactoryDecoder.ExceptionCatchingSource(decoder.source.source())
                val bufferedSource = safeSource.buffer()

                // Read only the image bounds first.
                options.inJustDecodeBounds = true
                // peek() reads ahead without consuming bytes, so the bounds pass, the EXIF read
                // and the full decode all start from the beginning of the same buffer.
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, options)
                safeSource.exception?.let { throw it }
                options.inJustDecodeBounds = false

                // Read the EXIF orientation if the strategy supports this MIME type.
                val exifData = if (decoder.exifOrientationStrategy.supports(options.outMimeType)) {
                    val exif = ExifInterface(ExifInterfaceInputStream(bufferedSource.peek().inputStream()))
                    val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                    // EXIF orientations 2, 4, 5 and 7 are the mirrored ones; 3 and 4 map to 180
                    // degrees, 5 and 8 to 270, and 6 and 7 to 90. Any other value, including a
                    // missing tag read as normal, maps to 0.
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val rotationDegrees = when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    ExifData(isFlipped, rotationDegrees)
                } else {
                    ExifData.NONE
                }
                val rotationDegrees = exifData.rotationDegrees
                val isFlipped = exifData.isFlipped
                safeSource.exception?.let { throw it }

                options.inMutable = false
                val context = requestOptions.context
                if (requestOptions.colorSpace != null) {
                    options.inPreferredColorSpace = requestOptions.colorSpace
                }
                options.inPremultiplied = requestOptions.premultipliedAlpha
                var config = requestOptions.bitmapConfig
                // A flip or rotation is applied by drawing onto a new bitmap with a software
                // Canvas, which can't draw a HARDWARE bitmap, so a null or HARDWARE config becomes
                // ARGB_8888.
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 is chosen only for JPEG, which has no alpha channel, and only when the
                // config is ARGB_8888 at this point.
                if (requestOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // If the bounds pass reported RGBA_F16, that config is kept unless HARDWARE was
                // requested.
                options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config

                // When the bounds pass gives no positive size, the else branch decodes at full
                // resolution with no sampling or scaling.
                if (options.outWidth > 0 && options.outHeight > 0) {
                    val isRotated = rotationDegrees == 90 || rotationDegrees == 270
                    // For 90 or 270 degree rotations, width and height are swapped so that target
                    // sizing applies to the image as it will be shown.
                    val srcWidth = if (isRotated) options.outHeight else options.outWidth
                    val srcHeight = if (isRotated) options.outWidth else options.outHeight
                    val scale = requestOptions.scale
                    val (dstWidth, dstHeight) = DecodeUtils.computeDstSize(
                        srcWidth,
                        srcHeight,
                        requestOptions.size,
                        scale,
                        requestOptions.maxBitmapSize,
                    )

                    // Sample size is the power of two closest to the ratio of source to target size.
                    val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize = when (scale) {
                        Scale.FILL -> min(widthRatio, heightRatio)
                        Scale.FIT -> max(widthRatio, heightRatio)
                    }
                    // A target larger than the source makes the integer ratio 0, and
                    // highestOneBit(0) is 0, so sampleSize is raised to 1.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize

                    // This is the scale still needed after sampling; for example, 3000 pixels
                    // sampled by 2 gives 1500, and a 1000-pixel target gives 1000/1500 ≈ 0.667.
                    val widthPercent = dstWidth / (srcWidth / sampleSize.toDouble())
                    val heightPercent = dstHeight / (srcHeight / sampleSize.toDouble())
                    var multiplier = when (scale) {
                        Scale.FILL -> max(widthPercent, heightPercent)
                        Scale.FIT -> min(widthPercent, heightPercent)
                    }
                    // With INEXACT precision the image is never enlarged, so the result may be
                    // smaller than the target.
                    if (requestOptions.precision == Precision.INEXACT && multiplier > 1.0) {
                        multiplier = 1.0
                    }
                    options.inScaled = multiplier != 1.0
                    if (options.inScaled) {
                        if (multiplier > 1.0) {
                            // BitmapFactory scales by inTargetDensity / inDensity, and pinning one
                            // side at Int.MAX_VALUE keeps the ratio precise. For example, a
                            // multiplier of 2/3 gives an inTargetDensity of about 1.43 billion
                            // over an inDensity of Int.MAX_VALUE.
                            options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                        }
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // use closes the buffered source, and with it the wrapped source, once the full
                // decode returns or throws.
                val decodedBitmap = bufferedSource.use { BitmapFactory.decodeStream(it.inputStream(), null, options) }
                safeSource.exception?.let { throw it }
                var bitmap = decodedBitmap
                    ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                // Matching the bitmap density to the display's dpi means the BitmapDrawable built
                // below does not rescale it for density when drawn.
                bitmap.density = context.resources.displayMetrics.densityDpi

                // Undo the EXIF flip and rotation.
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    // The original bounds are mapped through the matrix to find where the turned
                    // image lands, then translated back to the origin. For example, a 90 degree
                    // turn of a 200x100 bitmap about (100, 50) gives left 50 and top -50, so the
                    // image is shifted by (-50, 50).
                    val rect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rect)
                    val left = rect.left
                    if (left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-left, -rect.top)
                    }
                    // Quarter turns swap the output's width and height; a null bitmap config falls
                    // back to ARGB_8888.
                    val outBitmap = if (rotationDegrees == 90 || rotationDegrees == 270) {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(outBitmap).drawBitmap(bitmap, matrix, ExifUtils.PAINT)
                    // The decoded bitmap is recycled only after it has been drawn into outBitmap,
                    // which then replaces it.
                    bitmap.recycle()
                    bitmap = outBitmap
                }
                // The flag is true when either sampling or density scaling changed the decoded
                // size from the source's full resolution.
                DecodeResult(
                    BitmapDrawable(context.resources, bitmap).asImage(),
                    options.inSampleSize > 1 || options.inScaled,
                )
            }
            // Reading the lazy value creates the disk cache on first access and returns the same
            // instance after that.
            4 -> (target as RealImageLoader).options.diskCacheLazy.value
            5 -> (target as UuidGenerator).next().toString()
            6 -> {
                val activity = target as AppOnBoardingActivity
                // apply() writes the flag asynchronously, so finish() does not wait for the disk
                // write.
                activity.getSharedPreferences("onboarding_prefs", 0).edit()
                    .putBoolean("app_on_board_shown", true).apply()
                activity.finish()
                Unit
            }
            7 -> {
                (target as CreateEditGroupViewModel).updateAvatarPath(null)
                Unit
            }
            8 -> {
                (target as QuotedMessageDetails).onClickEvent.invoke()
                Unit
            }
            9 -> {
                (target as EditProfileItemDialogFragment).dismissInternal(false, false)
                Unit
            }
            10 -> {
                (target as RoleViewDialogFragment).dismissInternal(false, false)
                Unit
            }
            11 -> {
                (target as ProfileViewViewModel).refreshData()
                Unit
            }
            // Throws if bottomEmojisModel is null; otherwise returns one more than the emoji
            // count.
            12 -> (target as MessageWrapper).bottomEmojisModel!!.emojis.size + 1
            13 -> {
                MediaUtil.fetchAndOpen(target as FileInfo)
                Unit
            }
            14 -> {
                val owner = target as SavedStateRegistryOwner
                // The Recreator wraps the same owner whose lifecycle it observes.
                owner.lifecycle.addObserver(Recreator(owner))
                Unit
            }
            15 -> Owner.Child(target as Owner)
            16 -> (target as Array<*>).iterator()
            17 -> (target as Iterable<*>).iterator()
            18 -> {
                val openHelper = target as FrameworkSQLiteOpenHelper
                val name = openHelper.name
                // The no-backup directory is used only when a name is set; a null name goes to the
                // else branch, and SQLiteOpenHelper treats a null name as an in-memory database.
                val delegate = if (name != null && openHelper.useNoBackupDirectory) {
                    val file = File(openHelper.context.noBackupFilesDir, name)
                    FrameworkSQLiteOpenHelper.OpenHelper(
                        openHelper.context,
                        file.absolutePath,
                        FrameworkSQLiteOpenHelper.DBRefHolder(),
                        openHelper.callback,
                        openHelper.allowDataLossOnRecovery,
                    )
                } else {
                    FrameworkSQLiteOpenHelper.OpenHelper(
                        openHelper.context,
                        openHelper.name,
                        FrameworkSQLiteOpenHelper.DBRefHolder(),
                        openHelper.callback,
                        openHelper.allowDataLossOnRecovery,
                    )
                }
                // Each call builds a new helper with a fresh DBRefHolder and copies the current
                // write-ahead logging setting onto it.
                delegate.setWriteAheadLoggingEnabled(openHelper.writeAheadLoggingEnabled)
                delegate
            }
            19 -> {
                // Collects the class loader's roots: plain directories and the jars holding a manifest.
                val resourceFileSystem = target as ResourceFileSystem
                val classLoader = resourceFileSystem.classLoader
                val systemFileSystem = resourceFileSystem.systemFileSystem
                // Only file: URLs become directory roots; URLs with any other protocol are
                // dropped.
                val fileRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                    if (url.protocol != "file") {
                        null
                    } else {
                        Pair(systemFileSystem, File(url.toURI()).toString().toPath())
                    }
                }
                val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                    val urlString = url.toString()
                    if (!urlString.startsWith("jar:file:")) return@mapNotNull null
                    // For a URL such as jar:file:/a/b.jar!/META-INF/MANIFEST.MF, substring(4,
                    // suffixStart) strips the "jar:" prefix and everything from the last "!",
                    // leaving file:/a/b.jar as the zip path.
                    val suffixStart = urlString.lastIndexOf("!")
                    if (suffixStart == -1) return@mapNotNull null
                    val zipPath = File(URI.create(urlString.substring(4, suffixStart))).toString().toPath()
                    // Each zip entry is kept only if keepPath accepts its canonical path.
                    val zipFileSystem = openZip(zipPath, systemFileSystem) { entry ->
                        ResourceFileSystem.keepPath(entry.canonicalPath)
                    }
                    Pair(zipFileSystem, ResourceFileSystem.ROOT)
                }
                // Directory roots come before jar roots in the returned list.
                fileRoots + jarRoots
            }
            20 -> {
                val span = target as ShaderBrushSpan
                // A shader is created only once the span has a known, non-empty size; otherwise
                // the result is null.
                if (span.size != Size.Unspecified && !span.size.isEmpty()) {
                    span.shaderBrush.createShader(span.size)
                } else {
                    null
                }
            }
            21 -> {
                val holder = target as ValueHolder
                val saver = holder.saver
                // Throws IllegalArgumentException if the holder's value is still null when saving.
                val value = requireNotNull(holder.value) { "Value should be initialized" }
                saver.save(holder, value)
            }
            22 -> {
                val provider = target as BundleStateProvider
                val pairs = emptyMap<String, Any?>().map { (key, value) -> Pair(key, value) }.toTypedArray()
                val bundle = bundleOf(*pairs)
                provider.writer.writeInto(bundle)
                // A bundle that the writer left empty is returned as null.
                if (!bundle.isEmpty) bundle else null
            }
            // Returns the target itself, as the else branch does for any unmatched id.
            23 -> target
            else -> target
        }
    }
}
