/*
 * Builds a TextPillsUtils from a mention comparator, a display-name resolver and a permalink
 * service. The constructor or create() keeps one a_2 source for each. get() reads all three
 * sources and passes the values to newInstance, which calls the constructor in the same argument
 * order. The comparator source can be the MentionLinkSpecComparator_Factory shown in this
 * document.
 */
package org.gallarel.android.sdk.internal.session.room.send.pills;

import app.inject.c_2;

import org.gallarel.android.sdk.api.session.permalinks.PermalinkService;
import org.gallarel.android.sdk.internal.session.displayname.DisplayNameResolver;

import tg.a_2;

public final class TextPillsUtils_Factory implements c_2<TextPillsUtils> {
  private final a_2<MentionLinkSpecComparator> mentionLinkSpecComparatorProvider;

  private final a_2<DisplayNameResolver> displayNameResolverProvider;

  private final a_2<PermalinkService> permalinkServiceProvider;

  public TextPillsUtils_Factory(a_2<MentionLinkSpecComparator> mentionLinkSpecComparatorProvider,
      a_2<DisplayNameResolver> displayNameResolverProvider,
      a_2<PermalinkService> permalinkServiceProvider) {
    this.mentionLinkSpecComparatorProvider = mentionLinkSpecComparatorProvider;
    this.displayNameResolverProvider = displayNameResolverProvider;
    this.permalinkServiceProvider = permalinkServiceProvider;
  }

  /**
   * A new TextPillsUtils is made on every call. The three get() calls run left to right:
   * comparator, resolver, permalink service.
   */
  @Override
  public TextPillsUtils get() {
    return newInstance(mentionLinkSpecComparatorProvider.get(), displayNameResolverProvider.get(), permalinkServiceProvider.get());
  }

  public static TextPillsUtils_Factory create(
      a_2<MentionLinkSpecComparator> mentionLinkSpecComparatorProvider,
      a_2<DisplayNameResolver> displayNameResolverProvider,
      a_2<PermalinkService> permalinkServiceProvider) {
    return new TextPillsUtils_Factory(mentionLinkSpecComparatorProvider, displayNameResolverProvider, permalinkServiceProvider);
  }

  /**
   * Skips the stored sources entirely, so callers that already hold the three objects can build
   * the utility directly.
   */
  public static TextPillsUtils newInstance(MentionLinkSpecComparator mentionLinkSpecComparator,
      DisplayNameResolver displayNameResolver, PermalinkService permalinkService) {
    return new TextPillsUtils(mentionLinkSpecComparator, displayNameResolver, permalinkService);
  }
}
