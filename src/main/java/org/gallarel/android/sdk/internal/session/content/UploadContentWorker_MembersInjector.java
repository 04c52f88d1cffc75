/*
 * Fills the dependency fields of an UploadContentWorker that has already been constructed. The
 * constructor stores eleven providers. injectMembers asks each provider once, in a fixed order,
 * and hands the result to the matching static inject method, which assigns one field directly.
 * These methods write to the fields as instance.field, so those fields must be non-private and
 * visible within this package. The static methods can also be called one at a time to set a single
 * field, for example with a test double.
 */
package org.gallarel.android.sdk.internal.session.content;

import org.gallarel.android.sdk.internal.session.DefaultFileService;
import org.gallarel.android.sdk.internal.session.room.send.CancelSendTracker;
import org.gallarel.android.sdk.internal.session.room.send.LocalEchoRepository;
import org.gallarel.android.sdk.internal.util.TemporaryFileCreator;
import org.gallarel.android.sdk.internal.util.time.Clock;

import members.MembersInjector;

import provider.Provider2;

/**
 * Field injection is needed here because the worker is created elsewhere and receives its
 * dependencies afterwards; nothing in this class constructs an UploadContentWorker.
 */
public final class UploadContentWorker_MembersInjector implements MembersInjector<UploadContentWorker> {
  private final Provider2<FileUploader> fileUploaderProvider;

  private final Provider2<DefaultContentUploadStateTracker> contentUploadStateTrackerProvider;

  private final Provider2<DefaultFileService> fileServiceProvider;

  private final Provider2<CancelSendTracker> cancelSendTrackerProvider;

  private final Provider2<ImageCompressor> imageCompressorProvider;

  /**
   * The field name is used exactly as the worker's own field is spelled, so the assignment in
   * injectImageExitTagRemover must keep this spelling.
   */
  private final Provider2<ImageExifTagRemover> imageExitTagRemoverProvider;

  private final Provider2<VideoCompressor> videoCompressorProvider;

  private final Provider2<ThumbnailExtractor> thumbnailExtractorProvider;

  private final Provider2<LocalEchoRepository> localEchoRepositoryProvider;

  private final Provider2<TemporaryFileCreator> temporaryFileCreatorProvider;

  private final Provider2<Clock> clockProvider;

  /**
   * The providers are only stored. A null provider is not detected until injectMembers
   * dereferences it.
   */
  public UploadContentWorker_MembersInjector(
      Provider2<FileUploader> fileUploaderProvider,
      Provider2<DefaultContentUploadStateTracker> contentUploadStateTrackerProvider,
      Provider2<DefaultFileService> fileServiceProvider,
      Provider2<CancelSendTracker> cancelSendTrackerProvider,
      Provider2<ImageCompressor> imageCompressorProvider,
      Provider2<ImageExifTagRemover> imageExitTagRemoverProvider,
      Provider2<VideoCompressor> videoCompressorProvider,
      Provider2<ThumbnailExtractor> thumbnailExtractorProvider,
      Provider2<LocalEchoRepository> localEchoRepositoryProvider,
      Provider2<TemporaryFileCreator> temporaryFileCreatorProvider,
      Provider2<Clock> clockProvider) {
    this.fileUploaderProvider = fileUploaderProvider;
    this.contentUploadStateTrackerProvider = contentUploadStateTrackerProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.cancelSendTrackerProvider = cancelSendTrackerProvider;
    this.imageCompressorProvider = imageCompressorProvider;
    this.imageExitTagRemoverProvider = imageExitTagRemoverProvider;
    this.videoCompressorProvider = videoCompressorProvider;
    this.thumbnailExtractorProvider = thumbnailExtractorProvider;
    this.localEchoRepositoryProvider = localEchoRepositoryProvider;
    this.temporaryFileCreatorProvider = temporaryFileCreatorProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public void injectMembers(UploadContentWorker instance) {
    // Fields are set one after another. If a provider throws partway, for example at the sixth,
    // the first five fields are already assigned and the rest keep their previous values, so the
    // worker can end up half-injected.
    injectFileUploader(instance, fileUploaderProvider.get());
    injectContentUploadStateTracker(instance, contentUploadStateTrackerProvider.get());
    injectFileService(instance, fileServiceProvider.get());
    injectCancelSendTracker(instance, cancelSendTrackerProvider.get());
    injectImageCompressor(instance, imageCompressorProvider.get());
    injectImageExitTagRemover(instance, imageExitTagRemoverProvider.get());
    injectVideoCompressor(instance, videoCompressorProvider.get());
    injectThumbnailExtractor(instance, thumbnailExtractorProvider.get());
    injectLocalEchoRepository(instance, localEchoRepositoryProvider.get());
    injectTemporaryFileCreator(instance, temporaryFileCreatorProvider.get());
    // Every call to injectMembers asks all eleven providers again and overwrites any values set
    // earlier, so calling it twice replaces the dependencies rather than keeping the first ones.
    injectClock(instance, clockProvider.get());
  }

  /**
   * Returns the result as the MembersInjector interface, so callers rely only on injectMembers and
   * not on this class's static helpers.
   */
  public static MembersInjector<UploadContentWorker> create(
      Provider2<FileUploader> fileUploaderProvider,
      Provider2<DefaultContentUploadStateTracker> contentUploadStateTrackerProvider,
      Provider2<DefaultFileService> fileServiceProvider,
      Provider2<CancelSendTracker> cancelSendTrackerProvider,
      Provider2<ImageCompressor> imageCompressorProvider,
      Provider2<ImageExifTagRemover> imageExitTagRemoverProvider,
      Provider2<VideoCompressor> videoCompressorProvider,
      Provider2<ThumbnailExtractor> thumbnailExtractorProvider,
      Provider2<LocalEchoRepository> localEchoRepositoryProvider,
      Provider2<TemporaryFileCreator> temporaryFileCreatorProvider,
      Provider2<Clock> clockProvider) {
    // Each call builds a separate injector over the given providers; nothing is shared between
    // injectors except what the providers share.
    return new UploadContentWorker_MembersInjector(fileUploaderProvider, contentUploadStateTrackerProvider, fileServiceProvider, cancelSendTrackerProvider, imageCompressorProvider, imageExitTagRemoverProvider, videoCompressorProvider, thumbnailExtractorProvider, localEchoRepositoryProvider, temporaryFileCreatorProvider, clockProvider);
  }

  public static void injectFileUploader(UploadContentWorker instance, FileUploader fileUploader) {
    // This is a direct field write with no null check, so a null fileUploader is stored as is.
    instance.fileUploader = fileUploader;
  }

  public static void injectContentUploadStateTracker(UploadContentWorker instance,
      DefaultContentUploadStateTracker contentUploadStateTracker) {
    // The parameter type is the concrete DefaultContentUploadStateTracker, not an interface, so
    // only that class or a subclass can be injected here.
    instance.contentUploadStateTracker = contentUploadStateTracker;
  }

  public static void injectFileService(UploadContentWorker instance, DefaultFileService fileService) {
    // The file service is likewise the concrete DefaultFileService type.
    instance.fileService = fileService;
  }

  public static void injectCancelSendTracker(UploadContentWorker instance,
      CancelSendTracker cancelSendTracker) {
    instance.cancelSendTracker = cancelSendTracker;
  }

  public static void injectImageCompressor(UploadContentWorker instance, ImageCompressor imageCompressor) {
    instance.imageCompressor = imageCompressor;
  }

  public static void injectImageExitTagRemover(UploadContentWorker instance,
      ImageExifTagRemover imageExitTagRemover) {
    // Accepts an ImageExifTagRemover even though the target field is named differently; the type,
    // not the name, decides what can be assigned.
    instance.imageExitTagRemover = imageExitTagRemover;
  }

  public static void injectVideoCompressor(UploadContentWorker instance, VideoCompressor videoCompressor) {
    instance.videoCompressor = videoCompressor;
  }

  public static void injectThumbnailExtractor(UploadContentWorker instance,
      ThumbnailExtractor thumbnailExtractor) {
    instance.thumbnailExtractor = thumbnailExtractor;
  }

  public static void injectLocalEchoRepository(UploadContentWorker instance,
      LocalEchoRepository localEchoRepository) {
    // This is a plain assignment like the others; no ordering between fields is enforced by these
    // helpers themselves.
    instance.localEchoRepository = localEchoRepository;
  }

  public static void injectTemporaryFileCreator(UploadContentWorker instance,
      TemporaryFileCreator temporaryFileCreator) {
    instance.temporaryFileCreator = temporaryFileCreator;
  }

  public static void injectClock(UploadContentWorker instance, Clock clock) {
    // The clock is injected last by injectMembers, so any failure in an earlier provider leaves
    // this field unset.
    instance.clock = clock;
  }
}
