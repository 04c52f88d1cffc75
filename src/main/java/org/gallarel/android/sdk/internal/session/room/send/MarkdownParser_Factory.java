/*
 * Builds MarkdownParser objects from two commonmark Parser instances, an HtmlRenderer and a
 * TextPillsUtils. get() reads the four stored sources and forwards them to newInstance, which
 * calls the MarkdownParser constructor.
 */
package org.gallarel.android.sdk.internal.session.room.send;

import app.inject.c_2;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;
import org.gallarel.android.sdk.internal.session.room.send.pills.TextPillsUtils;

import tg.a_2;

public final class MarkdownParser_Factory implements c_2<MarkdownParser> {
  /**
   * Two sources share the type Parser, so only position separates the advanced parser from the
   * simple one. The advanced parser comes first in the constructor, create, get and newInstance.
   * Swapping the two would still compile but would give MarkdownParser the wrong parser in each
   * role.
   */
  private final a_2<Parser> advancedParserProvider;

  private final a_2<Parser> simpleParserProvider;

  private final a_2<HtmlRenderer> htmlRendererProvider;

  private final a_2<TextPillsUtils> textPillsUtilsProvider;

  public MarkdownParser_Factory(a_2<Parser> advancedParserProvider,
      a_2<Parser> simpleParserProvider, a_2<HtmlRenderer> htmlRendererProvider,
      a_2<TextPillsUtils> textPillsUtilsProvider) {
    this.advancedParserProvider = advancedParserProvider;
    this.simpleParserProvider = simpleParserProvider;
    this.htmlRendererProvider = htmlRendererProvider;
    this.textPillsUtilsProvider = textPillsUtilsProvider;
  }

  @Override
  public MarkdownParser get() {
    // Builds a new MarkdownParser on every call, reading the sources in the order advanced parser,
    // simple parser, renderer, pills utility.
    return newInstance(advancedParserProvider.get(), simpleParserProvider.get(), htmlRendererProvider.get(), textPillsUtilsProvider.get());
  }

  public static MarkdownParser_Factory create(a_2<Parser> advancedParserProvider,
      a_2<Parser> simpleParserProvider, a_2<HtmlRenderer> htmlRendererProvider,
      a_2<TextPillsUtils> textPillsUtilsProvider) {
    return new MarkdownParser_Factory(advancedParserProvider, simpleParserProvider, htmlRendererProvider, textPillsUtilsProvider);
  }

  public static MarkdownParser newInstance(Parser advancedParser, Parser simpleParser,
      HtmlRenderer htmlRenderer, TextPillsUtils textPillsUtils) {
    return new MarkdownParser(advancedParser, simpleParser, htmlRenderer, textPillsUtils);
  }
}
