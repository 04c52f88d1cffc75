/*
 * Builds LocalEchoEventFactory objects from nine stored sources. They cover an Android Context,
 * the user id, markdown parsing, text pills, thumbnail extraction, waveform sanitizing, the local
 * echo repository, permalinks and a clock. The constructor, or the equivalent static create,
 * stores the sources. get() reads each one once and forwards the values in the same order to
 * newInstance, which calls the LocalEchoEventFactory constructor.
 */
package org.gallarel.android.sdk.internal.session.room.send;

import app.inject.c_2;

import android.content.Context;

import org.gallarel.android.sdk.internal.session.content.ThumbnailExtractor;
import org.gallarel.android.sdk.internal.session.permalinks.PermalinkFactory;
import org.gallarel.android.sdk.internal.session.room.send.pills.TextPillsUtils;
import org.gallarel.android.sdk.internal.util.time.Clock;

import tg.a_2;

public final class LocalEchoEventFactory_Factory implements c_2<LocalEchoEventFactory> {
  private final a_2<Context> contextProvider;

  /**
   * The user id is the only String among the nine sources, so type checking alone keeps it in the
   * right position across the constructor, get and newInstance.
   */
  private final a_2<String> userIdProvider;

  private final a_2<MarkdownParser> markdownParserProvider;

  private final a_2<TextPillsUtils> textPillsUtilsProvider;

  private final a_2<ThumbnailExtractor> thumbnailExtractorProvider;

  /**
   * The field and constructor parameter are spelled waveformSanitizerProvider, while newInstance
   * names its parameter waveFormSanitizer. The shared type WaveFormSanitizer is what links them.
   */
  private final a_2<WaveFormSanitizer> waveformSanitizerProvider;

  private final a_2<LocalEchoRepository> localEchoRepositoryProvider;

  private final a_2<PermalinkFactory> permalinkFactoryProvider;

  private final a_2<Clock> clockProvider;

  public LocalEchoEventFactory_Factory(a_2<Context> contextProvider,
      a_2<String> userIdProvider, a_2<MarkdownParser> markdownParserProvider,
      a_2<TextPillsUtils> textPillsUtilsProvider,
      a_2<ThumbnailExtractor> thumbnailExtractorProvider,
      a_2<WaveFormSanitizer> waveformSanitizerProvider,
      a_2<LocalEchoRepository> localEchoRepositoryProvider,
      a_2<PermalinkFactory> permalinkFactoryProvider, a_2<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.userIdProvider = userIdProvider;
    this.markdownParserProvider = markdownParserProvider;
    this.textPillsUtilsProvider = textPillsUtilsProvider;
    this.thumbnailExtractorProvider = thumbnailExtractorProvider;
    this.waveformSanitizerProvider = waveformSanitizerProvider;
    this.localEchoRepositoryProvider = localEchoRepositoryProvider;
    this.permalinkFactoryProvider = permalinkFactoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public LocalEchoEventFactory get() {
    // Reads all nine sources on every call, in exact constructor order, and returns a new object
    // each time.
    return newInstance(contextProvider.get(), userIdProvider.get(), markdownParserProvider.get(), textPillsUtilsProvider.get(), thumbnailExtractorProvider.get(), waveformSanitizerProvider.get(), localEchoRepositoryProvider.get(), permalinkFactoryProvider.get(), clockProvider.get());
  }

  public static LocalEchoEventFactory_Factory create(a_2<Context> contextProvider,
      a_2<String> userIdProvider, a_2<MarkdownParser> markdownParserProvider,
      a_2<TextPillsUtils> textPillsUtilsProvider,
      a_2<ThumbnailExtractor> thumbnailExtractorProvider,
      a_2<WaveFormSanitizer> waveformSanitizerProvider,
      a_2<LocalEchoRepository> localEchoRepositoryProvider,
      a_2<PermalinkFactory> permalinkFactoryProvider, a_2<Clock> clockProvider) {
    return new LocalEchoEventFactory_Factory(contextProvider, userIdProvider, markdownParserProvider, textPillsUtilsProvider, thumbnailExtractorProvider, waveformSanitizerProvider, localEchoRepositoryProvider, permalinkFactoryProvider, clockProvider);
  }

  /**
   * Serves as a direct entry point when the nine dependencies are already built. It performs no
   * checks of its own before invoking the constructor.
   */
  public static LocalEchoEventFactory newInstance(Context context, String userId,
      MarkdownParser markdownParser, TextPillsUtils textPillsUtils,
      ThumbnailExtractor thumbnailExtractor, WaveFormSanitizer waveFormSanitizer,
      LocalEchoRepository localEchoRepository, PermalinkFactory permalinkFactory, Clock clock) {
    return new LocalEchoEventFactory(context, userId, markdownParser, textPillsUtils, thumbnailExtractor, waveFormSanitizer, localEchoRepository, permalinkFactory, clock);
  }
}
