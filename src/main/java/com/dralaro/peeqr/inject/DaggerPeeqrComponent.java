/*
 * Builds the app's object graph and fills the injected members of activities, fragments, dialogs,
 * views and the application object. Builder.build fills in any missing module and calls the
 * private constructor. The constructor runs initialize and then initializeFragments. These create
 * the service providers from the three modules, then one members injector per target type, each
 * holding the providers it needs. Each public inject overload hands its argument to the matching
 * injector, except three that use an injector which sets nothing. Cached providers belong to one
 * component instance, so only targets injected by the same component share their objects.
 */
package com.dralaro.peeqr.inject;

import android.content.Context;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.PeeqrAppMembersInjector;
import com.dralaro.peeqr.activities.AgoraRecordActivity;
import com.dralaro.peeqr.activities.AgoraRecordActivityMembersInjector;
import com.dralaro.peeqr.activities.MainActivity;
import com.dralaro.peeqr.activities.MainActivityMembersInjector;
import com.dralaro.peeqr.activities.MyPlaylistsActivity;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.activities.NewHomeActivityMembersInjector;
import com.dralaro.peeqr.activities.PlaySingleVideoActivity;
import com.dralaro.peeqr.activities.PlaySingleVideoActivityMembersInjector;
import com.dralaro.peeqr.activities.PlayVideoActivity;
import com.dralaro.peeqr.activities.PlayVideoActivityMembersInjector;
import com.dralaro.peeqr.activities.ProfilePageActivity;
import com.dralaro.peeqr.activities.ProfilePageActivityMembersInjector;
import com.dralaro.peeqr.activities.SettingsActivity;
import com.dralaro.peeqr.activities.SettingsActivityMembersInjector;
import com.dralaro.peeqr.di.module.AppModule;
import com.dralaro.peeqr.di.module.PlayerModule;
import com.dralaro.peeqr.di.module.ProvideApiServiceFactory;
import com.dralaro.peeqr.di.module.ProvideAuthServiceFactory;
import com.dralaro.peeqr.di.module.ProvideBandwidthMeterFactory;
import com.dralaro.peeqr.di.module.ProvideBucketRetrofitFactory;
import com.dralaro.peeqr.di.module.ProvideCallbackManagerFactory;
import com.dralaro.peeqr.di.module.ProvideChatServiceFactory;
import com.dralaro.peeqr.di.module.ProvideContextFactory;
import com.dralaro.peeqr.di.module.ProvideDataSourceFactory;
import com.dralaro.peeqr.di.module.ProvideExoPlayerFactory;
import com.dralaro.peeqr.di.module.ProvideFeedServiceFactory;
import com.dralaro.peeqr.di.module.ProvideFileHelperFactory;
import com.dralaro.peeqr.di.module.ProvideLoginManagerFactory;
import com.dralaro.peeqr.di.module.ProvideMultipartRetrofitFactory;
import com.dralaro.peeqr.di.module.ProvideNetworkHelperFactory;
import com.dralaro.peeqr.di.module.ProvidePlayerWrapperFactory;
import com.dralaro.peeqr.di.module.ProvidePreferenceStoreFactory;
import com.dralaro.peeqr.di.module.ProvideProfileServiceFactory;
import com.dralaro.peeqr.di.module.ProvideRetrofitFactory;
import com.dralaro.peeqr.di.module.ProvideSessionManagerFactory;
import com.dralaro.peeqr.di.module.ProvideUploadServiceFactory;
import com.dralaro.peeqr.di.module.RetrofitModule;
import com.dralaro.peeqr.dialogs.CommentDialog;
import com.dralaro.peeqr.dialogs.DependencyMembersInjector;
import com.dralaro.peeqr.dialogs.ScreenshotConfirmDialog;
import com.dralaro.peeqr.dialogs.ScreenshotConfirmDialogMembersInjector;
import com.dralaro.peeqr.dialogs.WalletDialog;
import com.dralaro.peeqr.dialogs.WalletDialogMembersInjector;
import com.dralaro.peeqr.fragments.AnnotationEditFragment;
import com.dralaro.peeqr.fragments.AnnotationEditFragmentMembersInjector;
import com.dralaro.peeqr.fragments.AnnotationFragment;
import com.dralaro.peeqr.fragments.AnnotationFragmentMembersInjector;
import com.dralaro.peeqr.fragments.BankTransferFragment;
import com.dralaro.peeqr.fragments.BankTransferFragment_MembersInjector;
import com.dralaro.peeqr.fragments.BaseFragmentMembersInjector;
import com.dralaro.peeqr.fragments.BroadcasterListFragment;
import com.dralaro.peeqr.fragments.BroadcasterListFragmentMembersInjector;
import com.dralaro.peeqr.fragments.BroadcasterShowsFragmentMembersInjector;
import com.dralaro.peeqr.fragments.CategoriesFragment;
import com.dralaro.peeqr.fragments.CategoriesFragment_MembersInjector;
import com.dralaro.peeqr.fragments.ChangePasswordFragment;
import com.dralaro.peeqr.fragments.ChangePasswordFragment_MembersInjector;
import com.dralaro.peeqr.fragments.ChannelEditFragment;
import com.dralaro.peeqr.fragments.ChannelShowListFragment;
import com.dralaro.peeqr.fragments.ChannelShowListFragment_MembersInjector;
import com.dralaro.peeqr.fragments.ClassBroadcastersFragment;
import com.dralaro.peeqr.fragments.ClassBroadcastersFragment_MembersInjector;
import com.dralaro.peeqr.fragments.CoHostSettingsFragment;
import com.dralaro.peeqr.fragments.CoHostSettingsFragmentMembersInjector;
import com.dralaro.peeqr.fragments.CoinPearlTabFragment;
import com.dralaro.peeqr.fragments.HcMembersInjector;
import com.dralaro.peeqr.fragments.CoinPriceFragment;
import com.dralaro.peeqr.fragments.CoinPriceFragment_MembersInjector;
import com.dralaro.peeqr.fragments.ConnectedAccountsFragment;
import com.dralaro.peeqr.fragments.ConnectedAccountsFragmentMembersInjector;
import com.dralaro.peeqr.fragments.ContentFragmentMembersInjector;
import com.dralaro.peeqr.fragments.CoverEditFragment;
import com.dralaro.peeqr.fragments.CoverEditFragmentMembersInjector;
import com.dralaro.peeqr.fragments.DiscoverFragment;
import com.dralaro.peeqr.fragments.DiscoverFragmentMembersInjector;
import com.dralaro.peeqr.fragments.ExchangeAmountFragment;
import com.dralaro.peeqr.fragments.ExchangeAmountFragment_MembersInjector;
import com.dralaro.peeqr.fragments.ExchangeRecipientFragment;
import com.dralaro.peeqr.fragments.ExchangeRecipientFragmentMembersInjector;
import com.dralaro.peeqr.fragments.FacebookFragmentInjector;
import com.dralaro.peeqr.fragments.FeedbackFragment;
import com.dralaro.peeqr.fragments.FeedbackFragmentInjector;
import com.dralaro.peeqr.fragments.ForgotPasswordFragment;
import com.dralaro.peeqr.fragments.ForgotPasswordFragmentMembersInjector;
import com.dralaro.peeqr.fragments.HashtagsFragment;
import com.dralaro.peeqr.fragments.HashtagsFragmentMembersInjector;
import com.dralaro.peeqr.fragments.HistoryFragment;
import com.dralaro.peeqr.fragments.HistoryFragmentInjector;
import com.dralaro.peeqr.fragments.HomeFragmentFactory;
import com.dralaro.peeqr.fragments.InputDialogFragment;
import com.dralaro.peeqr.fragments.InputDialogFragment_MembersInjector;
import com.dralaro.peeqr.fragments.ItemListFragment;
import com.dralaro.peeqr.fragments.ItemListFragmentMembersInjector;
import com.dralaro.peeqr.fragments.LiveStreamFragment;
import com.dralaro.peeqr.fragments.AgoraPlayerFragment;
import com.dralaro.peeqr.fragments.UserSearchFragment;
import com.dralaro.peeqr.fragments.LoginFragmentMembersInjector;
import com.dralaro.peeqr.fragments.MirrorDialogFragment;
import com.dralaro.peeqr.fragments.MirrorDialogFragmentMembersInjector;
import com.dralaro.peeqr.fragments.NameEntryFragment;
import com.dralaro.peeqr.fragments.NameEntryFragmentMembersInjector;
import com.dralaro.peeqr.fragments.NotificationFragment;
import com.dralaro.peeqr.fragments.NotificationFragmentMembersInjector;
import com.dralaro.peeqr.fragments.NotificationSettingsFragment;
import com.dralaro.peeqr.fragments.NotificationSettingsFragmentMembersInjector;
import com.dralaro.peeqr.fragments.OrientationFragment;
import com.dralaro.peeqr.fragments.OrientationFragment_MembersInjector;
import com.dralaro.peeqr.fragments.PagedItemsFragment;
import com.dralaro.peeqr.fragments.PagedItemsFragmentMembersInjector;
import com.dralaro.peeqr.fragments.PagedVideoFragment;
import com.dralaro.peeqr.fragments.PagedVideoFragmentMembersInjector;
import com.dralaro.peeqr.fragments.PearlExchangeFragment;
import com.dralaro.peeqr.fragments.PearlExchangeFragmentMembersInjector;
import com.dralaro.peeqr.fragments.PearlTabFragment;
import com.dralaro.peeqr.fragments.HeMembersInjector;
import com.dralaro.peeqr.fragments.PhotoSelectFragment;
import com.dralaro.peeqr.fragments.PhotoSelectFragment_MembersInjector;
import com.dralaro.peeqr.fragments.PinConfirmationFragment;
import com.dralaro.peeqr.fragments.PinConfirmationFragmentMembersInjector;
import com.dralaro.peeqr.fragments.PlayVideoFragment;
import com.dralaro.peeqr.fragments.PlayerBaseFragmentMembersInjector;
import com.dralaro.peeqr.fragments.PrivacySettingsFragment;
import com.dralaro.peeqr.fragments.PrivacySettingsFragmentMembersInjector;
import com.dralaro.peeqr.fragments.ProfilePageFragment;
import com.dralaro.peeqr.fragments.ProfilePageFragment_MembersInjector;
import com.dralaro.peeqr.fragments.RedeemFragment;
import com.dralaro.peeqr.fragments.RedeemFragmentMembersInjector;
import com.dralaro.peeqr.fragments.ResetPasswordFragment;
import com.dralaro.peeqr.fragments.ResetPasswordFragmentMembersInjector;
import com.dralaro.peeqr.fragments.SearchFragment;
import com.dralaro.peeqr.fragments.SearchFragmentMembersInjector;
import com.dralaro.peeqr.fragments.SettingsFragment2;
import com.dralaro.peeqr.fragments.SettingsFragmentInjector;
import com.dralaro.peeqr.fragments.ShowDetailFragment;
import com.dralaro.peeqr.fragments.ShowDetailFragmentMembersInjector;
import com.dralaro.peeqr.fragments.ShowListFragment;
import com.dralaro.peeqr.fragments.ShowListFragment2;
import com.dralaro.peeqr.fragments.ShowListFragmentMembersInjector;
import com.dralaro.peeqr.fragments.ShowListFragment_MembersInjector;
import com.dralaro.peeqr.fragments.ShowTabsFragment;
import com.dralaro.peeqr.fragments.ShowTabsFragment_MembersInjector;
import com.dralaro.peeqr.fragments.SignUpFragment;
import com.dralaro.peeqr.fragments.SignUpFragmentInjector;
import com.dralaro.peeqr.fragments.SimpleFragment;
import com.dralaro.peeqr.fragments.StaffPicksFragment;
import com.dralaro.peeqr.fragments.StaffPicksFragment2;
import com.dralaro.peeqr.fragments.StaffPicksFragmentInjector;
import com.dralaro.peeqr.fragments.StaffPicksFragmentMembersInjector;
import com.dralaro.peeqr.fragments.SubscriptionsFragment;
import com.dralaro.peeqr.fragments.SubscriptionsFragmentInjector;
import com.dralaro.peeqr.fragments.TicketListFragment;
import com.dralaro.peeqr.fragments.TicketListFragment_MembersInjector;
import com.dralaro.peeqr.fragments.TransferMethodFragment;
import com.dralaro.peeqr.fragments.TransferMethodFragmentInjector;
import com.dralaro.peeqr.fragments.UserListFragment;
import com.dralaro.peeqr.fragments.UserListFragment_MembersInjector;
import com.dralaro.peeqr.fragments.UserProfileFragment;
import com.dralaro.peeqr.fragments.UserProfileFragment2;
import com.dralaro.peeqr.fragments.UserProfileFragment_MembersInjector;
import com.dralaro.peeqr.fragments.UserProfilesFragment;
import com.dralaro.peeqr.fragments.UserProfilesFragmentMembersInjector;
import com.dralaro.peeqr.fragments.UserShowsFragment;
import com.dralaro.peeqr.fragments.UserShowsFragmentInjector;
import com.dralaro.peeqr.fragments.VideoFeedFragment;
import com.dralaro.peeqr.fragments.VideoFeedFragment2;
import com.dralaro.peeqr.fragments.VideoFeedFragmentInjector;
import com.dralaro.peeqr.fragments.VideoFeedFragmentMembersInjector;
import com.dralaro.peeqr.fragments.VideoListFragment;
import com.dralaro.peeqr.fragments.VideoListFragment2;
import com.dralaro.peeqr.fragments.VideoListFragment3;
import com.dralaro.peeqr.fragments.VideoListFragment_MembersInjector2;
import com.dralaro.peeqr.fragments.VideoListFragment_MembersInjector;
import com.dralaro.peeqr.fragments.VideoListMembersInjector;
import com.dralaro.peeqr.fragments.VideosFragment;
import com.dralaro.peeqr.fragments.VideosFragmentMembersInjector;
import com.dralaro.peeqr.fragments.WalletFragment;
import com.dralaro.peeqr.fragments.WalletFragment2;
import com.dralaro.peeqr.fragments.WalletFragmentMembersInjector;
import com.dralaro.peeqr.fragments.WalletFragmentMembersInjector2;
import com.dralaro.peeqr.screenviews.AnnotationScreenView;
import com.dralaro.peeqr.screenviews.AnnotationScreenViewMembersInjector;
import com.dralaro.peeqr.screenviews.InputQuickAnnotationScreenView;
import com.dralaro.peeqr.screenviews.InputQuickAnnotationScreenViewInjector;
import com.dralaro.peeqr.screenviews.NavigationMenuView;
import com.dralaro.peeqr.screenviews.NavigationMenuViewMembersInjector;
import com.dralaro.peeqr.screenviews.NewAnnotationPlacementScreenView;
import com.dralaro.peeqr.screenviews.NewAnnotationPlacementScreenViewInjector;
import com.dralaro.peeqr.screenviews.NewAnnotationScreenView;
import com.dralaro.peeqr.screenviews.NewAnnotationScreenViewInjector;
import com.dralaro.peeqr.screenviews.NewCoHostRequestScreenView;
import com.dralaro.peeqr.screenviews.NewCoHostRequestScreenView_MembersInjector;
import com.dralaro.peeqr.screenviews.NewShareScreenView;
import com.dralaro.peeqr.screenviews.NewShareScreenViewMembersInjector;
import com.dralaro.peeqr.screenviews.RelatedScreenView;
import com.dralaro.peeqr.screenviews.RelatedScreenViewMembersInjector;
import com.dralaro.peeqr.screenviews.SlidingScreenView;
import com.dralaro.peeqr.screenviews.SlidingScreenViewMembersInjector;
import com.dralaro.peeqr.screenviews.VideoScreenView;
import com.dralaro.peeqr.screenviews.VideoScreenViewMembersInjector;
import com.dralaro.peeqr.views.ConversionView;
import com.dralaro.peeqr.views.ConversionViewMembersInjector;
import com.dralaro.peeqr.views.GiftView;
import com.dralaro.peeqr.views.GiftViewMembersInjector;
import com.dralaro.peeqr.views.RecordHeaderView;
import com.dralaro.peeqr.views.RecordHeaderViewMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import retrofit2.Retrofit;

/**
 * Implements Injector, and callers reach it only as that interface through Builder.build, because
 * the constructor is private. The fields come in two kinds: javax.inject.Provider fields for
 * services and helpers, and dagger.MembersInjector fields, one per target type. Each is assigned
 * once during construction and only read afterwards, so the inject calls do no wiring of their
 * own.
 */
public final class DaggerPeeqrComponent implements Injector {
  private static final boolean assertionsDisabled;

  /**
   * Supplies the Retrofit from ProvideBucketRetrofitFactory. It is the only input to
   * s3UploadApiProvider and is separate from retrofitProvider, so services built on it use a
   * different Retrofit instance.
   */
  private javax.inject.Provider<Retrofit> retrofitProvider2;

  /**
   * Built by ProvideNetworkHelperFactory from the preference store and cached. Only the
   * application, PlayVideoActivity, NewHomeActivity and AgoraRecordActivity injectors read it.
   */
  private javax.inject.Provider<com.dralaro.peeqr.utils.AppSettings> appSettingsProvider;

  /**
   * Cached LoginManager shared by the login-factory, connected-accounts and live-stream injectors,
   * so all three get the same object within one component.
   */
  private javax.inject.Provider<LoginManager> loginProvider;

  /**
   * Retrofit from ProvideMultipartRetrofitFactory. It is read only by apiMarkerProvider, so
   * nothing else shares this instance.
   */
  private javax.inject.Provider<Retrofit> retrofitProvider3;

  /**
   * Root of the app-module chain: the preference store, file helper and player data source factory
   * are all built from this cached context.
   */
  private javax.inject.Provider<Context> contextProvider;

  /**
   * Built from contextProvider. Both utilsProvider and appSettingsProvider are derived from it, so
   * it must be assigned before either of them.
   */
  private javax.inject.Provider<com.dralaro.peeqr.prefs.AuthPreferences>
      preferenceStoreProvider;

  /**
   * Cached CallbackManager shared by the login-factory, connected-accounts, live-stream and
   * share-screen injectors.
   */
  private javax.inject.Provider<CallbackManager> facebookProvider;

  /**
   * Filled from ProvideChatServiceFactory on retrofitProvider and cached. The login, player,
   * profile, cover, live-stream, share and feedback injectors read it.
   */
  private javax.inject.Provider<com.dralaro.peeqr.data.ProfileApi> profileApiProvider;

  /**
   * Filled from ProvideAuthServiceFactory on retrofitProvider. It is assigned partway through
   * initialize, just before annotationEditInjector, its first reader.
   */
  private javax.inject.Provider<com.dralaro.peeqr.data.AnnotationService>
      annotationServiceProvider;

  /**
   * Filled from ProvideApiServiceFactory on retrofitProvider and cached. The password, account,
   * wallet, exchange, show-list and ticket injectors read it.
   */
  private javax.inject.Provider<com.dralaro.peeqr.data.UserApi> userApiProvider;

  /**
   * Filled from ProvideFeedServiceFactory on retrofitProvider2 rather than retrofitProvider. It is
   * read by the screenshot confirm, profile page, cover edit, live stream and channel edit
   * injectors.
   */
  private javax.inject.Provider<com.dralaro.peeqr.data.S3UploadApi>
      s3UploadApiProvider;

  /**
   * Filled from ProvideSessionManagerFactory with the preference store and cached. Nearly every
   * injector takes it, so it has to be set near the top of initialize.
   */
  private javax.inject.Provider<com.dralaro.peeqr.utils.UserPreferences>
      utilsProvider;

  /**
   * Built from contextProvider and cached. It is read by the login-factory, player fragment,
   * VideoListFragment2, privacy, home activity and record activity injectors.
   */
  private javax.inject.Provider<com.dralaro.peeqr.utils.FileHelper> fileHelperProvider;

  /**
   * Filled by LoginFragmentMembersInjector with six providers: the profile and user APIs, session,
   * callback manager, login manager and file helper.
   */
  private dagger.MembersInjector<HomeFragmentFactory> homeFragmentFactoryInjector;

  private dagger.MembersInjector<SignUpFragment> signUpInjector;

  /**
   * Filled from ProvideUploadServiceFactory on retrofitProvider and cached. Most feed, video and
   * media injectors read it, so it must be assigned before discoverInjector, the first of them.
   */
  private javax.inject.Provider<com.dralaro.peeqr.data.ApiService>
      apiServiceProvider;

  private dagger.MembersInjector<DiscoverFragment> discoverInjector;

  private dagger.MembersInjector<VideoFeedFragment> videoFeedInjector;

  /**
   * Supplies a DefaultTrackSelector from ProvideExoPlayerFactory. It is not wrapped in
   * DoubleCheck, so no caching is added here, and whether each get() yields a new selector rests
   * on that factory.
   */
  private javax.inject.Provider<DefaultTrackSelector>
      exoPlayerProvider;

  /**
   * Uncached provider built from exoPlayerProvider. Only the player fragment injector takes it.
   */
  private javax.inject.Provider<com.dralaro.peeqr.player.PlayerDataSource>
      playerDataSourceProvider;

  /**
   * DefaultBandwidthMeter provider, uncached at this level. It serves only as an input to
   * dataSourceProvider.
   */
  private javax.inject.Provider<DefaultBandwidthMeter> upstreamProvider;

  /**
   * DataSource.Factory provider built from the context and bandwidth meter and cached. Once it has
   * produced its value, later get() calls never reach upstreamProvider again.
   */
  private javax.inject.Provider<DataSource.Factory> dataSourceProvider;

  /**
   * Filled by PlayerBaseFragmentMembersInjector with both player providers plus the file helper,
   * profile API, upload service and session.
   */
  private dagger.MembersInjector<PlayVideoFragment> playVideoFragmentInjector;

  private dagger.MembersInjector<SlidingScreenView> slidingScreenViewInjector;

  /**
   * Filled from ProvideProfileServiceFactory on retrofitProvider3. Only the feedback injector
   * reads it.
   */
  private javax.inject.Provider<com.dralaro.peeqr.data.ApiMarker> apiMarkerProvider;

  /**
   * Filled from ProvideRetrofitFactory and cached. It is assigned first in initialize because the
   * profile, user, upload and annotation service providers all take it.
   */
  private javax.inject.Provider<Retrofit> retrofitProvider;

  /**
   * Takes the session and app settings providers. Both derive from the same cached preference
   * store, so the application object sees values from one store.
   */
  private dagger.MembersInjector<PeeqrApp> peeqrAppInjector;

  private dagger.MembersInjector<ForgotPasswordFragment> forgotPasswordInjector;

  private dagger.MembersInjector<ProfilePageActivity> profilePageInjector;

  private dagger.MembersInjector<PlayVideoActivity> playVideoInjector;

  private dagger.MembersInjector<PinConfirmationFragment> pinConfirmationInjector;

  /**
   * Uses VideoListMembersInjector. This is the only video-list injector that also receives the
   * file helper.
   */
  private dagger.MembersInjector<VideoListFragment2> videoListInjector2;

  private dagger.MembersInjector<VideoListFragment> videoListInjector;

  private dagger.MembersInjector<HistoryFragment> historyInjector;

  private dagger.MembersInjector<SubscriptionsFragment> subscriptionsInjector;

  /**
   * Despite the field name, it holds UserProfileFragment_MembersInjector and serves
   * UserProfileFragment2. The plain UserProfileFragment has no injector field.
   */
  private dagger.MembersInjector<UserProfileFragment2> userProfileInjector2;

  private dagger.MembersInjector<SettingsFragment2> settingsFragmentInjector;

  private dagger.MembersInjector<ResetPasswordFragment> resetPasswordInjector;

  private dagger.MembersInjector<NameEntryFragment> nameEntryInjector;

  private dagger.MembersInjector<ChangePasswordFragment> changePasswordInjector;

  private dagger.MembersInjector<NotificationSettingsFragment> notificationSettingsInjector;

  private dagger.MembersInjector<NotificationFragment> notificationInjector;

  private dagger.MembersInjector<AnnotationEditFragment> annotationEditInjector;

  private dagger.MembersInjector<InputQuickAnnotationScreenView> inputQuickAnnotationInjector;

  private dagger.MembersInjector<PrivacySettingsFragment> privacySettingsInjector;

  private dagger.MembersInjector<PlaySingleVideoActivity> playSingleVideoInjector;

  private dagger.MembersInjector<UserListFragment> userListInjector;

  /**
   * Holds DependencyMembersInjector, which takes the session and the upload service.
   */
  private dagger.MembersInjector<CommentDialog> commentDialogInjector;

  private dagger.MembersInjector<WalletDialog> walletDialogInjector;

  private dagger.MembersInjector<StaffPicksFragment2> staffPicksInjector2;

  /**
   * Holds HcMembersInjector. The pearl tab field below holds HeMembersInjector; both take the user
   * API and session.
   */
  private dagger.MembersInjector<CoinPearlTabFragment> coinPearlTabInjector;

  private dagger.MembersInjector<WalletFragment> walletInjector;

  private dagger.MembersInjector<WalletFragment2> walletInjector2;

  private dagger.MembersInjector<PearlTabFragment> pearlTabInjector;

  private dagger.MembersInjector<PagedItemsFragment> pagedItemsInjector;

  private dagger.MembersInjector<ItemListFragment> itemListInjector;

  private dagger.MembersInjector<CoinPriceFragment> coinPriceInjector;

  private dagger.MembersInjector<RedeemFragment> redeemInjector;

  private dagger.MembersInjector<CategoriesFragment> categoriesInjector;

  private dagger.MembersInjector<ScreenshotConfirmDialog> screenshotConfirmInjector;

  private dagger.MembersInjector<RelatedScreenView> relatedScreenViewInjector;

  private dagger.MembersInjector<GiftView> giftViewInjector;

  private dagger.MembersInjector<TransferMethodFragment> transferMethodInjector;

  private dagger.MembersInjector<SettingsActivity> settingsInjector;

  private dagger.MembersInjector<NavigationMenuView> navigationMenuInjector;

  private dagger.MembersInjector<ProfilePageFragment> profilePageFragmentInjector;

  private dagger.MembersInjector<ConnectedAccountsFragment> connectedAccountsInjector;

  private dagger.MembersInjector<CoverEditFragment> coverEditInjector;

  private dagger.MembersInjector<StaffPicksFragment> staffPicksInjector;

  private dagger.MembersInjector<SearchFragment> searchInjector;

  private dagger.MembersInjector<NewHomeActivity> newHomeActivityInjector;

  private dagger.MembersInjector<AnnotationFragment> annotationFragmentInjector;

  /**
   * Holds FacebookFragmentInjector, which mixes both Retrofit chains: the upload API on
   * retrofitProvider2 and services on retrofitProvider.
   */
  private dagger.MembersInjector<LiveStreamFragment> liveStreamInjector;

  private dagger.MembersInjector<InputDialogFragment> inputDialogInjector;

  private dagger.MembersInjector<PhotoSelectFragment> photoSelectInjector;

  private dagger.MembersInjector<MirrorDialogFragment> mirrorDialogInjector;

  private dagger.MembersInjector<NewAnnotationScreenView> newAnnotationInjector;

  private dagger.MembersInjector<NewCoHostRequestScreenView> newCoHostRequestInjector;

  private dagger.MembersInjector<NewShareScreenView> newShareInjector;

  private dagger.MembersInjector<NewAnnotationPlacementScreenView> newAnnotationPlacementInjector;

  private dagger.MembersInjector<VideoScreenView> videoScreenViewInjector;

  private dagger.MembersInjector<VideosFragment> videosFragmentInjector;

  private dagger.MembersInjector<HashtagsFragment> hashtagsInjector;

  private dagger.MembersInjector<UserProfilesFragment> userProfilesInjector;

  private dagger.MembersInjector<FeedbackFragment> feedbackInjector;

  private dagger.MembersInjector<AnnotationScreenView> annotationScreenInjector;

  private dagger.MembersInjector<PagedVideoFragment> pagedVideoInjector;

  private dagger.MembersInjector<ExchangeAmountFragment> exchangeAmountInjector;

  private dagger.MembersInjector<BankTransferFragment> bankTransferInjector;

  private dagger.MembersInjector<PearlExchangeFragment> pearlExchangeInjector;

  private dagger.MembersInjector<ExchangeRecipientFragment> exchangeRecipientInjector;

  private dagger.MembersInjector<CoHostSettingsFragment> coHostSettingsInjector;

  private dagger.MembersInjector<ConversionView> conversionViewInjector;

  private dagger.MembersInjector<AgoraRecordActivity> agoraRecordInjector;

  private dagger.MembersInjector<RecordHeaderView> recordHeaderInjector;

  /**
   * Holds ContentFragmentMembersInjector with the session and upload service.
   */
  private dagger.MembersInjector<AgoraPlayerFragment> agoraPlayerInjector;

  private dagger.MembersInjector<OrientationFragment> orientationInjector;

  private dagger.MembersInjector<ShowTabsFragment> showTabsInjector;

  private dagger.MembersInjector<ChannelShowListFragment> channelShowListInjector;

  private dagger.MembersInjector<ShowListFragment> showListInjector;

  private dagger.MembersInjector<ShowListFragment2> showListInjector2;

  private dagger.MembersInjector<TicketListFragment> ticketListInjector;

  private dagger.MembersInjector<ClassBroadcastersFragment> classBroadcastersInjector;

  /**
   * Holds BaseFragmentMembersInjector, one of the four-provider injectors, assigned in
   * initializeFragments.
   */
  private dagger.MembersInjector<ChannelEditFragment> channelEditInjector;

  private dagger.MembersInjector<BroadcasterListFragment> broadcasterListInjector;

  /**
   * Holds BroadcasterShowsFragmentMembersInjector, assigned in initializeFragments.
   */
  private dagger.MembersInjector<UserSearchFragment> userSearchInjector;

  private dagger.MembersInjector<MainActivity> mainActivityInjector;

  private dagger.MembersInjector<ShowDetailFragment> showDetailInjector;

  /**
   * Holds VideoFeedFragmentMembersInjector. The first feed fragment instead uses
   * VideoFeedFragmentInjector, and both take the session and upload service.
   */
  private dagger.MembersInjector<VideoFeedFragment2> videoFeedInjector2;

  private dagger.MembersInjector<UserShowsFragment> userShowsInjector;

  private dagger.MembersInjector<VideoListFragment3> videoListInjector3;

  static {
    assertionsDisabled = true;
  }

  /**
   * Private, so construction always goes through Builder.build. That method makes all three
   * modules non-null before initialize reads them as factory arguments.
   */
  private DaggerPeeqrComponent(Builder builder) {
    if (!assertionsDisabled && builder == null) {
      {
        throw new AssertionError();
      }
    }
    initialize(builder);
    // Must run after initialize. Every provider it hands to an injector, such as userApiProvider
    // and s3UploadApiProvider, is assigned there, and running it first would pass null providers
    // to those injectors.
    initializeFragments(builder);
  }

  /**
   * Returns a new Builder. Each component built from it owns its own cached providers, so two
   * components yield two distinct Retrofit instances from retrofitProvider.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the provider field's value at that moment, so a provider must be
   * assigned above the first injector that takes it. For example, retrofitProvider2 is set, then
   * s3UploadApiProvider, then screenshotConfirmInjector. Moving that injector above the second
   * assignment would hand it null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck runs ProvideRetrofitFactory on the first get() and returns that same Retrofit on
    // later calls. As a result, the profile, user, upload and annotation services all sit on one
    // instance.
    this.retrofitProvider =
        DoubleCheck.provider(ProvideRetrofitFactory.create(builder.retrofitModule));
    // The profile API field is filled by ProvideChatServiceFactory. Like the user API provider
    // below, it must come after retrofitProvider.
    this.profileApiProvider =
        DoubleCheck.provider(
            ProvideChatServiceFactory.create(builder.retrofitModule, retrofitProvider));
    this.userApiProvider =
        DoubleCheck.provider(
            ProvideApiServiceFactory.create(builder.retrofitModule, retrofitProvider));
    // First link of the app-module chain. The preference store, file helper and data source
    // providers below all take this context provider.
    this.contextProvider =
        DoubleCheck.provider(
            ProvideContextFactory.create(builder.appModule));
    this.preferenceStoreProvider =
        DoubleCheck.provider(
            ProvidePreferenceStoreFactory.create(
                builder.appModule, contextProvider));
    // The session comes from the preference store, which is cached. Session and app settings
    // therefore read the same store object.
    this.utilsProvider =
        DoubleCheck.provider(
            ProvideSessionManagerFactory.create(
                builder.appModule, preferenceStoreProvider));
    // The callback and login managers need no other provider, so their order relative to each
    // other does not matter; both must precede homeFragmentFactoryInjector.
    this.facebookProvider =
        DoubleCheck.provider(
            ProvideCallbackManagerFactory.create(builder.appModule));
    this.loginProvider =
        DoubleCheck.provider(
            ProvideLoginManagerFactory.create(builder.appModule));
    this.fileHelperProvider =
        DoubleCheck.provider(
            ProvideFileHelperFactory.create(
                builder.appModule, contextProvider));
    // HomeFragmentFactory is wired with LoginFragmentMembersInjector. All six providers it takes
    // are assigned above, the file helper last.
    this.homeFragmentFactoryInjector =
        LoginFragmentMembersInjector.create(
            profileApiProvider,
            userApiProvider,
            utilsProvider,
            facebookProvider,
            loginProvider,
            fileHelperProvider);
    // Sign-up needs only the user API provider.
    this.signUpInjector = SignUpFragmentInjector.create(userApiProvider);
    // The upload service provider is created here, after the login wiring and before the discover
    // and feed injectors, which are its first readers.
    this.apiServiceProvider =
        DoubleCheck.provider(
            ProvideUploadServiceFactory.create(builder.retrofitModule, retrofitProvider));
    this.discoverInjector =
        DiscoverFragmentMembersInjector.create(utilsProvider, apiServiceProvider);
    this.videoFeedInjector =
        VideoFeedFragmentInjector.create(utilsProvider, apiServiceProvider);
    // The player module's track selector, player wrapper and bandwidth meter providers are left
    // uncached. ProvidePlayerWrapperFactory receives the selector provider itself, not a selector
    // instance.
    this.exoPlayerProvider = ProvideExoPlayerFactory.create(builder.playerModule);
    this.playerDataSourceProvider =
        ProvidePlayerWrapperFactory.create(builder.playerModule, exoPlayerProvider);
    this.upstreamProvider =
        ProvideBandwidthMeterFactory.create(builder.playerModule);
    // Needs contextProvider from the app-module chain as well as upstreamProvider. Caching here
    // gives one DataSource.Factory for the whole component.
    this.dataSourceProvider =
        DoubleCheck.provider(
            ProvideDataSourceFactory.create(
                builder.playerModule, contextProvider, upstreamProvider));
    // Player fragment wiring. Its file helper and profile API are cached, the player wrapper is
    // not, and the data source factory, upload service and session are cached.
    this.playVideoFragmentInjector =
        PlayerBaseFragmentMembersInjector.create(
            fileHelperProvider,
            profileApiProvider,
            playerDataSourceProvider,
            dataSourceProvider,
            apiServiceProvider,
            utilsProvider);
    this.slidingScreenViewInjector =
        SlidingScreenViewMembersInjector.create(utilsProvider, apiServiceProvider);
    // App settings come from the preference store, so preferenceStoreProvider must stay above. It
    // is placed just before peeqrAppInjector, its first reader.
    this.appSettingsProvider =
        DoubleCheck.provider(
            ProvideNetworkHelperFactory.create(
                builder.appModule, preferenceStoreProvider));
    // Application wiring takes the session and app settings. Both trace back to contextProvider
    // through the preference store.
    this.peeqrAppInjector =
        PeeqrAppMembersInjector.create(utilsProvider, appSettingsProvider);
    this.forgotPasswordInjector = ForgotPasswordFragmentMembersInjector.create(userApiProvider);
    // Profile page activity needs only the session provider.
    this.profilePageInjector =
        ProfilePageActivityMembersInjector.create(utilsProvider);
    // Takes app settings, session and upload service. Like the other activities, it reads the same
    // cached objects as the fragments injected by this component.
    this.playVideoInjector =
        PlayVideoActivityMembersInjector.create(
            appSettingsProvider, utilsProvider, apiServiceProvider);
    this.pinConfirmationInjector =
        PinConfirmationFragmentMembersInjector.create(utilsProvider, userApiProvider);
    // Wired with three providers, where the other two video-list injectors take two.
    this.videoListInjector2 =
        VideoListMembersInjector.create(
            utilsProvider, apiServiceProvider, fileHelperProvider);
    // VideoListFragment_MembersInjector serves VideoListFragment. VideoListFragment3 uses
    // VideoListFragment_MembersInjector2 in initializeFragments.
    this.videoListInjector =
        VideoListFragment_MembersInjector.create(utilsProvider, apiServiceProvider);
    // History and subscriptions both take the session and upload service, each through its own
    // injector class.
    this.historyInjector =
        HistoryFragmentInjector.create(utilsProvider, apiServiceProvider);
    this.subscriptionsInjector =
        SubscriptionsFragmentInjector.create(utilsProvider, apiServiceProvider);
    // Serves UserProfileFragment2 although its class name matches UserProfileFragment.
    this.userProfileInjector2 =
        UserProfileFragment_MembersInjector.create(utilsProvider, apiServiceProvider);
    // Takes the user API before the session, the reverse of several neighbouring pairs. The
    // argument order follows each injector's own create signature.
    this.settingsFragmentInjector =
        SettingsFragmentInjector.create(userApiProvider, utilsProvider);
    // Reset password, like sign-up and forgot password, needs only the user API.
    this.resetPasswordInjector =
        ResetPasswordFragmentMembersInjector.create(userApiProvider);
    this.nameEntryInjector =
        NameEntryFragmentMembersInjector.create(utilsProvider, userApiProvider);
    this.changePasswordInjector =
        ChangePasswordFragment_MembersInjector.create(utilsProvider, userApiProvider);
    this.notificationSettingsInjector =
        NotificationSettingsFragmentMembersInjector.create(
            userApiProvider, utilsProvider);
    this.notificationInjector =
        NotificationFragmentMembersInjector.create(utilsProvider, userApiProvider);
    // The annotation service is created only here. None of the injectors above this point take it,
    // so its later position is safe.
    this.annotationServiceProvider =
        DoubleCheck.provider(
            ProvideAuthServiceFactory.create(builder.retrofitModule, retrofitProvider));
    // First reader of annotationServiceProvider, which is why that provider is assigned directly
    // above.
    this.annotationEditInjector =
        AnnotationEditFragmentMembersInjector.create(
            utilsProvider, annotationServiceProvider);
    // The quick annotation view takes the upload service rather than the annotation service.
    this.inputQuickAnnotationInjector =
        InputQuickAnnotationScreenViewInjector.create(
            utilsProvider, apiServiceProvider);
    // Privacy settings also take the file helper, so fileHelperProvider must already be set, as it
    // is near the top.
    this.privacySettingsInjector =
        PrivacySettingsFragmentMembersInjector.create(
            userApiProvider, utilsProvider, fileHelperProvider);
    this.playSingleVideoInjector =
        PlaySingleVideoActivityMembersInjector.create(
            utilsProvider, apiServiceProvider);
    this.userListInjector =
        UserListFragment_MembersInjector.create(utilsProvider, apiServiceProvider);
    // CommentDialog is wired with DependencyMembersInjector.
    this.commentDialogInjector =
        DependencyMembersInjector.create(utilsProvider, apiServiceProvider);
    this.walletDialogInjector =
        WalletDialogMembersInjector.create(utilsProvider, apiServiceProvider);
    // StaffPicksFragment2 uses StaffPicksFragmentMembersInjector, while StaffPicksFragment further
    // down uses StaffPicksFragmentInjector.
    this.staffPicksInjector2 =
        StaffPicksFragmentMembersInjector.create(utilsProvider, apiServiceProvider);
    // CoinPearlTabFragment is wired with HcMembersInjector.
    this.coinPearlTabInjector =
        HcMembersInjector.create(userApiProvider, utilsProvider);
    // The two wallet fragments each get their own injector class with the same two providers.
    this.walletInjector =
        WalletFragmentMembersInjector.create(userApiProvider, utilsProvider);
    this.walletInjector2 =
        WalletFragmentMembersInjector2.create(userApiProvider, utilsProvider);
    // PearlTabFragment is wired with HeMembersInjector.
    this.pearlTabInjector =
        HeMembersInjector.create(userApiProvider, utilsProvider);
    this.pagedItemsInjector =
        PagedItemsFragmentMembersInjector.create(userApiProvider, utilsProvider);
    this.itemListInjector =
        ItemListFragmentMembersInjector.create(userApiProvider, utilsProvider);
    this.coinPriceInjector =
        CoinPriceFragment_MembersInjector.create(userApiProvider, utilsProvider);
    this.redeemInjector =
        RedeemFragmentMembersInjector.create(userApiProvider, utilsProvider);
    this.categoriesInjector =
        CategoriesFragment_MembersInjector.create(utilsProvider, apiServiceProvider);
    // A second Retrofit, separate from retrofitProvider, created just before the only provider
    // built on it.
    this.retrofitProvider2 =
        DoubleCheck.provider(
            ProvideBucketRetrofitFactory.create(builder.retrofitModule));
    // Built on retrofitProvider2, so calls through this API never use the main retrofitProvider
    // instance.
    this.s3UploadApiProvider =
        DoubleCheck.provider(
            ProvideFeedServiceFactory.create(builder.retrofitModule, retrofitProvider2));
    // First reader of s3UploadApiProvider, so it must stay below the two assignments above.
    this.screenshotConfirmInjector =
        ScreenshotConfirmDialogMembersInjector.create(
            apiServiceProvider, utilsProvider, s3UploadApiProvider);
    this.relatedScreenViewInjector =
        RelatedScreenViewMembersInjector.create(utilsProvider, apiServiceProvider);
    // Gift view needs only the session provider.
    this.giftViewInjector = GiftViewMembersInjector.create(utilsProvider);
    this.transferMethodInjector =
        TransferMethodFragmentInjector.create(userApiProvider, utilsProvider);
    this.settingsInjector = SettingsActivityMembersInjector.create(utilsProvider);
    this.navigationMenuInjector =
        NavigationMenuViewMembersInjector.create(utilsProvider);
    // Takes the user API, session, the upload API on retrofitProvider2 and the profile API on
    // retrofitProvider.
    this.profilePageFragmentInjector =
        ProfilePageFragment_MembersInjector.create(
            userApiProvider, utilsProvider, s3UploadApiProvider, profileApiProvider);
    // Takes five providers, including both the login manager and the callback manager, so both
    // must be set above.
    this.connectedAccountsInjector =
        ConnectedAccountsFragmentMembersInjector.create(
            userApiProvider, utilsProvider, profileApiProvider, loginProvider, facebookProvider);
    // Cover edit combines the profile API with the upload API on the second Retrofit.
    this.coverEditInjector =
        CoverEditFragmentMembersInjector.create(
            profileApiProvider, s3UploadApiProvider, utilsProvider);
    // StaffPicksFragment is wired with StaffPicksFragmentInjector.
    this.staffPicksInjector =
        StaffPicksFragmentInjector.create(utilsProvider, apiServiceProvider);
    this.searchInjector =
        SearchFragmentMembersInjector.create(apiServiceProvider, utilsProvider);
    // Takes the file helper, session, upload service and app settings, the same four providers
    // AgoraRecordActivity takes later.
    this.newHomeActivityInjector =
        NewHomeActivityMembersInjector.create(
            fileHelperProvider, utilsProvider, apiServiceProvider, appSettingsProvider);
    this.annotationFragmentInjector =
        AnnotationFragmentMembersInjector.create(utilsProvider, annotationServiceProvider);
    // LiveStreamFragment is wired with FacebookFragmentInjector using six providers. The first is
    // the upload API on retrofitProvider2, followed by session, upload service, login manager,
    // callback manager and profile API.
    this.liveStreamInjector =
        FacebookFragmentInjector.create(
            s3UploadApiProvider,
            utilsProvider,
            apiServiceProvider,
            loginProvider,
            facebookProvider,
            profileApiProvider);
    this.inputDialogInjector =
        InputDialogFragment_MembersInjector.create(utilsProvider, userApiProvider);
    this.photoSelectInjector =
        PhotoSelectFragment_MembersInjector.create(utilsProvider);
    this.mirrorDialogInjector =
        MirrorDialogFragmentMembersInjector.create(utilsProvider);
    // The new annotation view takes the upload and annotation services together.
    this.newAnnotationInjector =
        NewAnnotationScreenViewInjector.create(
            utilsProvider, apiServiceProvider, annotationServiceProvider);
    this.newCoHostRequestInjector =
        NewCoHostRequestScreenView_MembersInjector.create(
            utilsProvider, apiServiceProvider, annotationServiceProvider);
    // Takes five providers, combining the annotation service with the callback manager and profile
    // API.
    this.newShareInjector =
        NewShareScreenViewMembersInjector.create(
            utilsProvider,
            apiServiceProvider,
            annotationServiceProvider,
            facebookProvider,
            profileApiProvider);
    // Annotation placement skips the upload service and takes only session and annotation service.
    this.newAnnotationPlacementInjector =
        NewAnnotationPlacementScreenViewInjector.create(
            utilsProvider, annotationServiceProvider);
    this.videoScreenViewInjector =
        VideoScreenViewMembersInjector.create(
            utilsProvider, apiServiceProvider, annotationServiceProvider);
    this.videosFragmentInjector =
        VideosFragmentMembersInjector.create(userApiProvider, utilsProvider);
    this.hashtagsInjector =
        HashtagsFragmentMembersInjector.create(userApiProvider, utilsProvider);
    this.userProfilesInjector =
        UserProfilesFragmentMembersInjector.create(userApiProvider, utilsProvider);
    // A third Retrofit from ProvideMultipartRetrofitFactory. apiMarkerProvider and
    // feedbackInjector follow immediately and depend on this order.
    this.retrofitProvider3 =
        DoubleCheck.provider(
            ProvideMultipartRetrofitFactory.create(builder.retrofitModule));
    // Built on retrofitProvider3 and cached. Its only reader is feedbackInjector.
    this.apiMarkerProvider =
        DoubleCheck.provider(
            ProvideProfileServiceFactory.create(
                builder.retrofitModule, retrofitProvider3));
    // Feedback reads both the profile API on retrofitProvider and apiMarkerProvider on
    // retrofitProvider3, so it must come after both chains.
    this.feedbackInjector =
        FeedbackFragmentInjector.create(
            userApiProvider, utilsProvider, profileApiProvider, apiMarkerProvider);
    this.annotationScreenInjector =
        AnnotationScreenViewMembersInjector.create(
            utilsProvider, annotationServiceProvider);
    this.pagedVideoInjector =
        PagedVideoFragmentMembersInjector.create(utilsProvider, apiServiceProvider);
    this.exchangeAmountInjector =
        ExchangeAmountFragment_MembersInjector.create(userApiProvider, utilsProvider);
    this.bankTransferInjector =
        BankTransferFragment_MembersInjector.create(userApiProvider, utilsProvider);
    this.pearlExchangeInjector =
        PearlExchangeFragmentMembersInjector.create(userApiProvider, utilsProvider);
    this.exchangeRecipientInjector =
        ExchangeRecipientFragmentMembersInjector.create(userApiProvider, utilsProvider);
    this.coHostSettingsInjector =
        CoHostSettingsFragmentMembersInjector.create(utilsProvider);
    this.conversionViewInjector =
        ConversionViewMembersInjector.create(utilsProvider, apiServiceProvider);
    // AgoraRecordActivity takes the same four providers as NewHomeActivity, in a different order.
    this.agoraRecordInjector =
        AgoraRecordActivityMembersInjector.create(
            fileHelperProvider, apiServiceProvider, utilsProvider, appSettingsProvider);
    this.recordHeaderInjector =
        RecordHeaderViewMembersInjector.create(utilsProvider, apiServiceProvider);
    // AgoraPlayerFragment is wired with ContentFragmentMembersInjector.
    this.agoraPlayerInjector =
        ContentFragmentMembersInjector.create(utilsProvider, apiServiceProvider);
    this.orientationInjector =
        OrientationFragment_MembersInjector.create(utilsProvider);
    // Show tabs take three providers: user API, upload service and session.
    this.showTabsInjector =
        ShowTabsFragment_MembersInjector.create(
            userApiProvider, apiServiceProvider, utilsProvider);
    this.channelShowListInjector =
        ChannelShowListFragment_MembersInjector.create(userApiProvider, utilsProvider);
    // ShowListFragment takes three providers here. ShowListFragment2, in initializeFragments,
    // takes two through ShowListFragmentMembersInjector.
    this.showListInjector =
        ShowListFragment_MembersInjector.create(
            userApiProvider, apiServiceProvider, utilsProvider);
  }

  /**
   * Second half of the injector setup. It creates no providers and only reads ones assigned in
   * initialize, so it must run after it.
   */
  private void initializeFragments(final Builder builder) {
    this.showListInjector2 =
        ShowListFragmentMembersInjector.create(userApiProvider, utilsProvider);
    this.ticketListInjector =
        TicketListFragment_MembersInjector.create(userApiProvider, utilsProvider);
    this.classBroadcastersInjector =
        ClassBroadcastersFragment_MembersInjector.create(userApiProvider, utilsProvider);
    // ChannelEditFragment is wired with BaseFragmentMembersInjector. It reads the upload API on
    // retrofitProvider2 along with the upload service, session and user API.
    this.channelEditInjector =
        BaseFragmentMembersInjector.create(
            s3UploadApiProvider, utilsProvider, apiServiceProvider, userApiProvider);
    this.broadcasterListInjector =
        BroadcasterListFragmentMembersInjector.create(userApiProvider, utilsProvider);
    // UserSearchFragment is wired with BroadcasterShowsFragmentMembersInjector.
    this.userSearchInjector =
        BroadcasterShowsFragmentMembersInjector.create(
            userApiProvider, utilsProvider, apiServiceProvider);
    // MainActivity takes the upload service and session only.
    this.mainActivityInjector =
        MainActivityMembersInjector.create(apiServiceProvider, utilsProvider);
    this.showDetailInjector =
        ShowDetailFragmentMembersInjector.create(utilsProvider, apiServiceProvider);
    // VideoFeedFragment2 uses a different injector class from the one built for VideoFeedFragment
    // in initialize.
    this.videoFeedInjector2 =
        VideoFeedFragmentMembersInjector.create(utilsProvider, apiServiceProvider);
    this.userShowsInjector =
        UserShowsFragmentInjector.create(utilsProvider, apiServiceProvider);
    // VideoListFragment_MembersInjector2 serves VideoListFragment3, not VideoListFragment2.
    this.videoListInjector3 =
        VideoListFragment_MembersInjector2.create(utilsProvider, apiServiceProvider);
  }

  @Override
  public void inject(HomeFragmentFactory homeFragmentFactory) {
    // Fills the factory from the six login-related providers. Two factories injected by one
    // component receive the same cached LoginManager and CallbackManager.
    homeFragmentFactoryInjector.injectMembers(homeFragmentFactory);
  }

  @Override
  public void inject(SignUpFragment signUpFragment) {
    // Sign-up fragments get only the user API.
    signUpInjector.injectMembers(signUpFragment);
  }

  @Override
  public void inject(DiscoverFragment discoverFragment) {
    discoverInjector.injectMembers(discoverFragment);
  }

  @Override
  public void inject(VideoFeedFragment videoFeedFragment) {
    videoFeedInjector.injectMembers(videoFeedFragment);
  }

  @Override
  public void inject(PlayVideoFragment playVideoFragment) {
    // The DataSource.Factory provider returns one cached object per component. The player wrapper
    // provider adds no caching.
    playVideoFragmentInjector.injectMembers(playVideoFragment);
  }

  @Override
  public void inject(PeeqrApp peeqrApp) {
    // Injects the application object with the session and app settings, both traced to the one
    // cached preference store.
    peeqrAppInjector.injectMembers(peeqrApp);
  }

  @Override
  public void inject(ForgotPasswordFragment forgotPasswordFragment) {
    forgotPasswordInjector.injectMembers(forgotPasswordFragment);
  }

  @Override
  public void inject(ProfilePageActivity profilePageActivity) {
    profilePageInjector.injectMembers(profilePageActivity);
  }

  @Override
  public void inject(PlayVideoActivity playVideoActivity) {
    playVideoInjector.injectMembers(playVideoActivity);
  }

  @Override
  public void inject(PinConfirmationFragment pinConfirmationFragment) {
    pinConfirmationInjector.injectMembers(pinConfirmationFragment);
  }

  @Override
  public void inject(VideoListFragment2 videoListFragment2) {
    // Routes VideoListFragment2 to the three-provider video-list injector.
    videoListInjector2.injectMembers(videoListFragment2);
  }

  @Override
  public void inject(VideoListFragment videoListFragment) {
    videoListInjector.injectMembers(videoListFragment);
  }

  @Override
  public void inject(HistoryFragment historyFragment) {
    historyInjector.injectMembers(historyFragment);
  }

  @Override
  public void inject(SubscriptionsFragment subscriptionsFragment) {
    subscriptionsInjector.injectMembers(subscriptionsFragment);
  }

  @Override
  public void inject(UserProfileFragment2 userProfileFragment2) {
    // UserProfileFragment2 goes through the injector stored in userProfileInjector2.
    userProfileInjector2.injectMembers(userProfileFragment2);
  }

  @Override
  public void inject(SettingsFragment2 settingsFragment2) {
    settingsFragmentInjector.injectMembers(settingsFragment2);
  }

  @Override
  public void inject(ResetPasswordFragment resetPasswordFragment) {
    resetPasswordInjector.injectMembers(resetPasswordFragment);
  }

  @Override
  public void inject(NameEntryFragment nameEntryFragment) {
    nameEntryInjector.injectMembers(nameEntryFragment);
  }

  @Override
  public void inject(ChangePasswordFragment changePasswordFragment) {
    changePasswordInjector.injectMembers(changePasswordFragment);
  }

  @Override
  public void inject(NotificationSettingsFragment notificationSettingsFragment) {
    notificationSettingsInjector.injectMembers(notificationSettingsFragment);
  }

  @Override
  public void inject(NotificationFragment notificationFragment) {
    notificationInjector.injectMembers(notificationFragment);
  }

  @Override
  public void inject(AnnotationEditFragment annotationEditFragment) {
    annotationEditInjector.injectMembers(annotationEditFragment);
  }

  @Override
  public void inject(InputQuickAnnotationScreenView inputQuickAnnotationScreenView) {
    inputQuickAnnotationInjector.injectMembers(inputQuickAnnotationScreenView);
  }

  @Override
  public void inject(PrivacySettingsFragment privacySettingsFragment) {
    privacySettingsInjector.injectMembers(privacySettingsFragment);
  }

  @Override
  public void inject(PlaySingleVideoActivity playSingleVideoActivity) {
    playSingleVideoInjector.injectMembers(playSingleVideoActivity);
  }

  @Override
  public void inject(UserListFragment userListFragment) {
    userListInjector.injectMembers(userListFragment);
  }

  @Override
  public void inject(CommentDialog commentDialog) {
    // Dialog injection uses DependencyMembersInjector, held in commentDialogInjector.
    commentDialogInjector.injectMembers(commentDialog);
  }

  @Override
  public void inject(WalletDialog walletDialog) {
    walletDialogInjector.injectMembers(walletDialog);
  }

  @Override
  public void inject(StaffPicksFragment2 staffPicksFragment2) {
    staffPicksInjector2.injectMembers(staffPicksFragment2);
  }

  @Override
  public void inject(CoinPearlTabFragment coinPearlTabFragment) {
    // Coin and pearl tab fragment injection goes through HcMembersInjector.
    coinPearlTabInjector.injectMembers(coinPearlTabFragment);
  }

  @Override
  public void inject(WalletFragment walletFragment) {
    walletInjector.injectMembers(walletFragment);
  }

  @Override
  public void inject(WalletFragment2 walletFragment2) {
    walletInjector2.injectMembers(walletFragment2);
  }

  @Override
  public void inject(PearlTabFragment pearlTabFragment) {
    // Pearl tab fragment injection goes through HeMembersInjector.
    pearlTabInjector.injectMembers(pearlTabFragment);
  }

  @Override
  public void inject(PagedItemsFragment pagedItemsFragment) {
    pagedItemsInjector.injectMembers(pagedItemsFragment);
  }

  @Override
  public void inject(ItemListFragment itemListFragment) {
    itemListInjector.injectMembers(itemListFragment);
  }

  @Override
  public void inject(CoinPriceFragment coinPriceFragment) {
    coinPriceInjector.injectMembers(coinPriceFragment);
  }

  @Override
  public void inject(RedeemFragment redeemFragment) {
    redeemInjector.injectMembers(redeemFragment);
  }

  @Override
  public void inject(CategoriesFragment categoriesFragment) {
    categoriesInjector.injectMembers(categoriesFragment);
  }

  @Override
  public void inject(ScreenshotConfirmDialog screenshotConfirmDialog) {
    // The screenshot dialog is one of the targets that receives the upload API on
    // retrofitProvider2.
    screenshotConfirmInjector.injectMembers(screenshotConfirmDialog);
  }

  @Override
  public void inject(RelatedScreenView relatedScreenView) {
    relatedScreenViewInjector.injectMembers(relatedScreenView);
  }

  @Override
  public void inject(GiftView giftView) {
    giftViewInjector.injectMembers(giftView);
  }

  @Override
  public void inject(TransferMethodFragment transferMethodFragment) {
    transferMethodInjector.injectMembers(transferMethodFragment);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    settingsInjector.injectMembers(settingsActivity);
  }

  @Override
  public void inject(ProfilePageFragment profilePageFragment) {
    profilePageFragmentInjector.injectMembers(profilePageFragment);
  }

  @Override
  public void inject(ConnectedAccountsFragment connectedAccountsFragment) {
    connectedAccountsInjector.injectMembers(connectedAccountsFragment);
  }

  @Override
  public void inject(CoverEditFragment coverEditFragment) {
    coverEditInjector.injectMembers(coverEditFragment);
  }

  @Override
  public void inject(MyPlaylistsActivity myPlaylistsActivity) {
    // MyPlaylistsActivity has no injector field. The no-op injector sets nothing, so this call
    // leaves the activity unchanged.
    MembersInjectors.<MyPlaylistsActivity>noOp().injectMembers(myPlaylistsActivity);
  }

  @Override
  public void inject(StaffPicksFragment staffPicksFragment) {
    staffPicksInjector.injectMembers(staffPicksFragment);
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    searchInjector.injectMembers(searchFragment);
  }

  @Override
  public void inject(NewHomeActivity newHomeActivity) {
    newHomeActivityInjector.injectMembers(newHomeActivity);
  }

  @Override
  public void inject(AnnotationFragment annotationFragment) {
    annotationFragmentInjector.injectMembers(annotationFragment);
  }

  @Override
  public void inject(LiveStreamFragment liveStreamFragment) {
    // Goes through FacebookFragmentInjector, which reaches both Retrofit chains.
    liveStreamInjector.injectMembers(liveStreamFragment);
  }

  @Override
  public void inject(InputDialogFragment inputDialogFragment) {
    inputDialogInjector.injectMembers(inputDialogFragment);
  }

  @Override
  public void inject(PhotoSelectFragment photoSelectFragment) {
    photoSelectInjector.injectMembers(photoSelectFragment);
  }

  @Override
  public void inject(MirrorDialogFragment mirrorDialogFragment) {
    mirrorDialogInjector.injectMembers(mirrorDialogFragment);
  }

  @Override
  public void inject(NewAnnotationScreenView newAnnotationScreenView) {
    newAnnotationInjector.injectMembers(newAnnotationScreenView);
  }

  @Override
  public void inject(NewCoHostRequestScreenView newCoHostRequestScreenView) {
    newCoHostRequestInjector.injectMembers(newCoHostRequestScreenView);
  }

  @Override
  public void inject(NewShareScreenView newShareScreenView) {
    // The share view receives the callback manager shared with the login and connected-accounts
    // targets.
    newShareInjector.injectMembers(newShareScreenView);
  }

  @Override
  public void inject(NewAnnotationPlacementScreenView newAnnotationPlacementScreenView) {
    newAnnotationPlacementInjector.injectMembers(newAnnotationPlacementScreenView);
  }

  @Override
  public void inject(VideoScreenView videoScreenView) {
    videoScreenViewInjector.injectMembers(videoScreenView);
  }

  @Override
  public void inject(VideosFragment videosFragment) {
    videosFragmentInjector.injectMembers(videosFragment);
  }

  @Override
  public void inject(HashtagsFragment hashtagsFragment) {
    hashtagsInjector.injectMembers(hashtagsFragment);
  }

  @Override
  public void inject(UserProfilesFragment userProfilesFragment) {
    userProfilesInjector.injectMembers(userProfilesFragment);
  }

  @Override
  public void inject(FeedbackFragment feedbackFragment) {
    // Feedback is the only target that receives apiMarkerProvider's service.
    feedbackInjector.injectMembers(feedbackFragment);
  }

  @Override
  public void inject(AnnotationScreenView annotationScreenView) {
    annotationScreenInjector.injectMembers(annotationScreenView);
  }

  @Override
  public void inject(PagedVideoFragment pagedVideoFragment) {
    pagedVideoInjector.injectMembers(pagedVideoFragment);
  }

  @Override
  public void inject(ExchangeAmountFragment exchangeAmountFragment) {
    exchangeAmountInjector.injectMembers(exchangeAmountFragment);
  }

  @Override
  public void inject(BankTransferFragment bankTransferFragment) {
    bankTransferInjector.injectMembers(bankTransferFragment);
  }

  @Override
  public void inject(PearlExchangeFragment pearlExchangeFragment) {
    pearlExchangeInjector.injectMembers(pearlExchangeFragment);
  }

  @Override
  public void inject(ExchangeRecipientFragment exchangeRecipientFragment) {
    exchangeRecipientInjector.injectMembers(exchangeRecipientFragment);
  }

  @Override
  public void inject(UserProfileFragment userProfileFragment) {
    // UserProfileFragment has no injector field of its own and uses the no-op injector, so none of
    // its members are set here.
    MembersInjectors.<UserProfileFragment>noOp().injectMembers(userProfileFragment);
  }

  @Override
  public void inject(CoHostSettingsFragment coHostSettingsFragment) {
    coHostSettingsInjector.injectMembers(coHostSettingsFragment);
  }

  @Override
  public void inject(SimpleFragment simpleFragment) {
    // SimpleFragment also takes the no-op injector, so calling this does nothing to the fragment.
    MembersInjectors.<SimpleFragment>noOp().injectMembers(simpleFragment);
  }

  @Override
  public void inject(ConversionView conversionView) {
    conversionViewInjector.injectMembers(conversionView);
  }

  @Override
  public void inject(AgoraRecordActivity agoraRecordActivity) {
    // The record activity is wired with the file helper, upload service, session and app settings.
    agoraRecordInjector.injectMembers(agoraRecordActivity);
  }

  @Override
  public void inject(RecordHeaderView recordHeaderView) {
    recordHeaderInjector.injectMembers(recordHeaderView);
  }

  @Override
  public void inject(AgoraPlayerFragment agoraPlayerFragment) {
    // AgoraPlayerFragment goes through the ContentFragmentMembersInjector held in
    // agoraPlayerInjector.
    agoraPlayerInjector.injectMembers(agoraPlayerFragment);
  }

  @Override
  public void inject(OrientationFragment orientationFragment) {
    orientationInjector.injectMembers(orientationFragment);
  }

  @Override
  public void inject(ShowTabsFragment showTabsFragment) {
    showTabsInjector.injectMembers(showTabsFragment);
  }

  @Override
  public void inject(ChannelShowListFragment channelShowListFragment) {
    channelShowListInjector.injectMembers(channelShowListFragment);
  }

  @Override
  public void inject(ShowListFragment showListFragment) {
    showListInjector.injectMembers(showListFragment);
  }

  @Override
  public void inject(ShowListFragment2 showListFragment2) {
    // Uses the two-provider injector created in initializeFragments, unlike ShowListFragment's
    // three-provider one.
    showListInjector2.injectMembers(showListFragment2);
  }

  @Override
  public void inject(TicketListFragment ticketListFragment) {
    ticketListInjector.injectMembers(ticketListFragment);
  }

  @Override
  public void inject(ClassBroadcastersFragment classBroadcastersFragment) {
    classBroadcastersInjector.injectMembers(classBroadcastersFragment);
  }

  @Override
  public void inject(ChannelEditFragment channelEditFragment) {
    // ChannelEditFragment goes through BaseFragmentMembersInjector.
    channelEditInjector.injectMembers(channelEditFragment);
  }

  @Override
  public void inject(BroadcasterListFragment broadcasterListFragment) {
    broadcasterListInjector.injectMembers(broadcasterListFragment);
  }

  @Override
  public void inject(UserSearchFragment userSearchFragment) {
    // UserSearchFragment goes through BroadcasterShowsFragmentMembersInjector.
    userSearchInjector.injectMembers(userSearchFragment);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(ShowDetailFragment showDetailFragment) {
    showDetailInjector.injectMembers(showDetailFragment);
  }

  @Override
  public void inject(VideoFeedFragment2 videoFeedFragment2) {
    videoFeedInjector2.injectMembers(videoFeedFragment2);
  }

  @Override
  public void inject(UserShowsFragment userShowsFragment) {
    userShowsInjector.injectMembers(userShowsFragment);
  }

  @Override
  public void inject(VideoListFragment3 videoListFragment3) {
    // Reads the last injector set in initializeFragments.
    videoListInjector3.injectMembers(videoListFragment3);
  }

  /**
   * Holds the three modules. It has no setters, so every module comes from the defaults created in
   * build.
   */
  public static final class Builder {
    /**
     * Every Retrofit and service factory in initialize takes it.
     */
    private RetrofitModule retrofitModule;

    /**
     * The context, preference store, session, callback, login, file helper and network helper
     * factories take it.
     */
    private AppModule appModule;

    /**
     * The track selector, player wrapper, bandwidth meter and data source factories take it.
     */
    private PlayerModule playerModule;

    private Builder() {}

    /**
     * Fills each absent module with a default instance, so initialize never reads a null module. A
     * second build() on the same builder reuses those modules but makes a new component with its
     * own caches, for example a second Retrofit from retrofitProvider.
     */
    public Injector build() {
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (playerModule == null) {
        this.playerModule = new PlayerModule();
      }
      // Returns the component typed as Injector, so callers see only the inject overloads.
      return new DaggerPeeqrComponent(this);
    }
  }
}
