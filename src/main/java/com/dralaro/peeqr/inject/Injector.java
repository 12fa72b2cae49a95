/*
 * Declares the single overloaded entry point `inject`, with one variant for each target class: the
 * application object, activities, fragments, dialogs, screen views and custom views. A caller
 * passes its own instance to the overload for its class. The interface holds no state and every
 * method returns void, so any effect of a call must reach the caller through the argument or
 * through state outside this interface. Java picks the overload from the argument's compile-time
 * type, so each class that calls `inject` needs a parameter type here that its static type
 * matches. Every implementing class must supply all of these methods, since none has a default
 * body.
 */
package com.dralaro.peeqr.inject;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.activities.AgoraRecordActivity;
import com.dralaro.peeqr.activities.MainActivity;
import com.dralaro.peeqr.activities.MyPlaylistsActivity;
import com.dralaro.peeqr.activities.NewHomeActivity;
import com.dralaro.peeqr.activities.PlaySingleVideoActivity;
import com.dralaro.peeqr.activities.PlayVideoActivity;
import com.dralaro.peeqr.activities.ProfilePageActivity;
import com.dralaro.peeqr.activities.SettingsActivity;
import com.dralaro.peeqr.dialogs.CommentDialog;
import com.dralaro.peeqr.dialogs.ScreenshotConfirmDialog;
import com.dralaro.peeqr.dialogs.WalletDialog;
import com.dralaro.peeqr.fragments.AgoraPlayerFragment;
import com.dralaro.peeqr.fragments.AnnotationEditFragment;
import com.dralaro.peeqr.fragments.AnnotationFragment;
import com.dralaro.peeqr.fragments.BankTransferFragment;
import com.dralaro.peeqr.fragments.BroadcasterListFragment;
import com.dralaro.peeqr.fragments.CategoriesFragment;
import com.dralaro.peeqr.fragments.ChangePasswordFragment;
import com.dralaro.peeqr.fragments.ChannelEditFragment;
import com.dralaro.peeqr.fragments.ChannelShowListFragment;
import com.dralaro.peeqr.fragments.ClassBroadcastersFragment;
import com.dralaro.peeqr.fragments.CoHostSettingsFragment;
import com.dralaro.peeqr.fragments.CoinPearlTabFragment;
import com.dralaro.peeqr.fragments.CoinPriceFragment;
import com.dralaro.peeqr.fragments.CoverEditFragment;
import com.dralaro.peeqr.fragments.ConnectedAccountsFragment;
import com.dralaro.peeqr.fragments.DiscoverFragment;
import com.dralaro.peeqr.fragments.ExchangeAmountFragment;
import com.dralaro.peeqr.fragments.ExchangeRecipientFragment;
import com.dralaro.peeqr.fragments.FeedbackFragment;
import com.dralaro.peeqr.fragments.ForgotPasswordFragment;
import com.dralaro.peeqr.fragments.HashtagsFragment;
import com.dralaro.peeqr.fragments.HistoryFragment;
import com.dralaro.peeqr.fragments.HomeFragmentFactory;
import com.dralaro.peeqr.fragments.InputDialogFragment;
import com.dralaro.peeqr.fragments.ItemListFragment;
import com.dralaro.peeqr.fragments.LiveStreamFragment;
import com.dralaro.peeqr.fragments.MirrorDialogFragment;
import com.dralaro.peeqr.fragments.NameEntryFragment;
import com.dralaro.peeqr.fragments.NotificationFragment;
import com.dralaro.peeqr.fragments.NotificationSettingsFragment;
import com.dralaro.peeqr.fragments.OrientationFragment;
import com.dralaro.peeqr.fragments.PagedItemsFragment;
import com.dralaro.peeqr.fragments.PagedVideoFragment;
import com.dralaro.peeqr.fragments.PearlExchangeFragment;
import com.dralaro.peeqr.fragments.PearlTabFragment;
import com.dralaro.peeqr.fragments.PhotoSelectFragment;
import com.dralaro.peeqr.fragments.PinConfirmationFragment;
import com.dralaro.peeqr.fragments.PlayVideoFragment;
import com.dralaro.peeqr.fragments.PrivacySettingsFragment;
import com.dralaro.peeqr.fragments.ProfilePageFragment;
import com.dralaro.peeqr.fragments.RedeemFragment;
import com.dralaro.peeqr.fragments.ResetPasswordFragment;
import com.dralaro.peeqr.fragments.SearchFragment;
import com.dralaro.peeqr.fragments.SettingsFragment2;
import com.dralaro.peeqr.fragments.ShowDetailFragment;
import com.dralaro.peeqr.fragments.ShowListFragment;
import com.dralaro.peeqr.fragments.ShowListFragment2;
import com.dralaro.peeqr.fragments.ShowTabsFragment;
import com.dralaro.peeqr.fragments.SignUpFragment;
import com.dralaro.peeqr.fragments.SimpleFragment;
import com.dralaro.peeqr.fragments.StaffPicksFragment;
import com.dralaro.peeqr.fragments.StaffPicksFragment2;
import com.dralaro.peeqr.fragments.SubscriptionsFragment;
import com.dralaro.peeqr.fragments.TicketListFragment;
import com.dralaro.peeqr.fragments.TransferMethodFragment;
import com.dralaro.peeqr.fragments.UserListFragment;
import com.dralaro.peeqr.fragments.UserProfileFragment;
import com.dralaro.peeqr.fragments.UserProfileFragment2;
import com.dralaro.peeqr.fragments.UserProfilesFragment;
import com.dralaro.peeqr.fragments.UserSearchFragment;
import com.dralaro.peeqr.fragments.UserShowsFragment;
import com.dralaro.peeqr.fragments.VideoFeedFragment;
import com.dralaro.peeqr.fragments.VideoFeedFragment2;
import com.dralaro.peeqr.fragments.VideoListFragment;
import com.dralaro.peeqr.fragments.VideoListFragment2;
import com.dralaro.peeqr.fragments.VideoListFragment3;
import com.dralaro.peeqr.fragments.VideosFragment;
import com.dralaro.peeqr.fragments.WalletFragment;
import com.dralaro.peeqr.fragments.WalletFragment2;
import com.dralaro.peeqr.screenviews.AnnotationScreenView;
import com.dralaro.peeqr.screenviews.InputQuickAnnotationScreenView;
import com.dralaro.peeqr.screenviews.NewAnnotationPlacementScreenView;
import com.dralaro.peeqr.screenviews.NewAnnotationScreenView;
import com.dralaro.peeqr.screenviews.NewCoHostRequestScreenView;
import com.dralaro.peeqr.screenviews.NewShareScreenView;
import com.dralaro.peeqr.screenviews.RelatedScreenView;
import com.dralaro.peeqr.screenviews.VideoScreenView;
import com.dralaro.peeqr.views.ConversionView;
import com.dralaro.peeqr.views.GiftView;
import com.dralaro.peeqr.views.RecordHeaderView;

/**
 * Each overload added or removed here changes the contract for every implementer at once. Removing
 * one makes each call site that passes that type fail to compile, unless another overload accepts
 * one of its supertypes.
 */
public interface Injector {

    /**
     * The application object is accepted through the same overloaded name as the screen classes
     * below. Callers need nothing other than the declared parameter type to reach it.
     */
    void inject(PeeqrApp application);
    /**
     * The activity overloads that follow differ only in parameter type. Selection is made at
     * compile time, so a reference typed as a shared base class would not match any of these
     * variants.
     */
    void inject(NewHomeActivity activity);
    void inject(PlayVideoActivity activity);
    void inject(PlaySingleVideoActivity activity);
    void inject(SettingsActivity activity);
    /**
     * From here the accepted types mix fragments, screen views and views in no particular
     * grouping. The order of declarations has no effect on which overload a call resolves to.
     */
    void inject(UserSearchFragment userSearchFragment);
    void inject(PhotoSelectFragment photoSelectFragment);
    void inject(SignUpFragment signUpFragment);
    void inject(UserProfileFragment userProfileFragment);
    void inject(ChangePasswordFragment changePasswordFragment);
    void inject(ForgotPasswordFragment forgotPasswordFragment);
    void inject(ResetPasswordFragment resetPasswordFragment);
    void inject(VideoFeedFragment videoFeedFragment);
    void inject(HashtagsFragment hashtagsFragment);
    void inject(ProfilePageFragment profilePageFragment);
    void inject(VideoListFragment videoListFragment);
    void inject(AnnotationEditFragment annotationEditFragment);
    void inject(AnnotationScreenView annotationScreenView);
    void inject(AnnotationFragment annotationFragment);
    /**
     * Two overloads may use the same parameter name, as here with `annotationScreenView`, because
     * only parameter types tell overloads apart. Two overloads with the same parameter type would
     * not compile.
     */
    void inject(NewAnnotationScreenView annotationScreenView);
    void inject(NewAnnotationPlacementScreenView annotationScreenView);
    void inject(NotificationSettingsFragment notificationSettingsFragment);
    void inject(InputQuickAnnotationScreenView inputAnnotationScreenView);
    void inject(RelatedScreenView relatedScreenView);
    void inject(VideoScreenView videoScreenView);
    void inject(NameEntryFragment nameEntryFragment);
    void inject(AgoraRecordActivity recordActivity);
    /**
     * Targets are not limited to activities and fragments. Any class named here can pass itself
     * in, and this one is listed alongside the view types below.
     */
    void inject(HomeFragmentFactory homeFragment);
    void inject(CoverEditFragment coverEditFragment);
    void inject(CategoriesFragment categoriesFragment);
    void inject(RecordHeaderView headerView);
    void inject(ChannelEditFragment channelEditFragment);
    void inject(ConnectedAccountsFragment connectedAccountsFragment);
    void inject(TransferMethodFragment transferMethodFragment);
    /**
     * The numbered variant is a separate overload from `UserProfileFragment`. If one of the two
     * were a subclass of the other, a call with the subclass as its static type would pick the
     * more specific overload, and casting to the base type would select the base one instead.
     */
    void inject(UserProfileFragment2 userProfileFragment);
    void inject(VideoFeedFragment2 videoFeedFragment);
    void inject(OrientationFragment orientationFragment);
    void inject(CoHostSettingsFragment coHostSettingsFragment);
    void inject(PrivacySettingsFragment privacySettingsFragment);
    void inject(VideoListFragment2 videoListFragment);
    void inject(VideoListFragment3 videoListFragment);
    void inject(UserListFragment userListFragment);
    void inject(NotificationFragment notificationFragment);

    void inject(PlayVideoFragment playVideoFragment);
    /**
     * The parameter is named `playVideoFragment` but its type is `AgoraPlayerFragment`. Only the
     * type decides when this overload is chosen.
     */
    void inject(AgoraPlayerFragment playVideoFragment);
    void inject(LiveStreamFragment liveStreamFragment);

    void inject(MyPlaylistsActivity myPlaylistsActivity);
    void inject(MainActivity mainActivity);
    void inject(ProfilePageActivity profilePageActivity);
    void inject(SettingsFragment2 fragment);
    void inject(FeedbackFragment feedbackFragment);
    void inject(PagedItemsFragment pagedItemsFragment);
    void inject(HistoryFragment historyFragment);
    void inject(SubscriptionsFragment subscriptionsFragment);
    void inject(PagedVideoFragment pagedVideoFragment);
    /**
     * Dialog classes use the same mechanism as fragments. They need their own entry because their
     * types differ from every fragment listed here.
     */
    void inject(WalletDialog dialog);
    void inject(ScreenshotConfirmDialog dialog);
    void inject(PearlExchangeFragment walletFragment);
    void inject(WalletFragment walletFragment);
    void inject(WalletFragment2 walletFragment);
    /**
     * This overload and the next take distinct types even though they share the parameter name
     * `coinPearlFragment`. A caller gets the one that matches its declared class.
     */
    void inject(CoinPearlTabFragment coinPearlFragment);
    void inject(PearlTabFragment coinPearlFragment);
    void inject(SimpleFragment simpleFragment);
    void inject(RedeemFragment redeemFragment);
    void inject(ExchangeRecipientFragment exchangeRecipientFragment);
    void inject(BankTransferFragment bankTransferFragment);
    void inject(ExchangeAmountFragment exchangeAmountFragment);
    void inject(DiscoverFragment discoverFragment);
    void inject(ItemListFragment itemListFragment);
    void inject(StaffPicksFragment staffPicksFragment);
    void inject(StaffPicksFragment2 staffPicksFragment);
    void inject(VideosFragment videosFragment);
    void inject(CommentDialog commentDialog);
    void inject(NewCoHostRequestScreenView coHostRequestScreenView);
    void inject(NewShareScreenView shareScreenView);
    /**
     * Custom views are targets too. An instance is passed the same way whatever kind of object it
     * is, since only its static type matters.
     */
    void inject(ConversionView conversionView);
    void inject(GiftView giftView);
    void inject(UserProfilesFragment userProfilesFragment);
    void inject(MirrorDialogFragment mirrorDialogFragment);
    void inject(ShowTabsFragment showTabsFragment);
    void inject(ShowListFragment2 showListFragment);
    void inject(ChannelShowListFragment showListFragment);
    void inject(ShowListFragment showListFragment);
    void inject(TicketListFragment ticketListFragment);
    void inject(BroadcasterListFragment broadcastersFragment);
    void inject(ClassBroadcastersFragment classBroadcastersFragment);
    void inject(InputDialogFragment dialog);
    void inject(PinConfirmationFragment pinConfirmationFragment);
    void inject(SearchFragment searchFragment);
    void inject(UserShowsFragment showsFragment);
    void inject(CoinPriceFragment coinPriceFragment);
    /**
     * A new target class needs its own line like this one and a matching method in every
     * implementer. Without them, a call with that type resolves to a supertype overload if one
     * exists, and otherwise does not compile.
     */
    void inject(ShowDetailFragment showDetailFragment);
}
