/*
 * Shows an onboarding pager whose slides cross-fade five stacked background images while the user
 * swipes, with a last slide offering sign up, sign in, Facebook login or guest entry. onCreateView
 * binds the views, creates the pager adapter, adds the slides, creates the LoginHelper, and then
 * attaches a page indicator when there is more than one slide. Navigation choices go to the host
 * activity through ApplicationIntroFragmentEventListener, which onAttach requires. Facebook login
 * results come back through onActivityResult to the LoginHelper, which reports to requestCallback.
 */
package com.mirovel.android.bigpara.view.intro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.BaseActivity;
import com.mirovel.android.bigpara.base.SharingBaseFragment;
import com.mirovel.android.bigpara.login.LoginCallback;
import com.mirovel.android.bigpara.login.LoginHelper;
import com.mirovel.android.bigpara.license.LicenseStatus;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.List;

public class ApplicationIntroFragment extends SharingBaseFragment {

    /**
     * The list index is matched against each slide's position tag, so a slide tagged 2 fades the
     * third image; tags must stay between 0 and 4.
     */
    @BindViews({ R.id.fragmentIntro_imageView_backgroundFirst, R.id.fragmentIntro_imageView_backgroundSecond,
            R.id.fragmentIntro_imageView_backgroundThird, R.id.fragmentIntro_imageView_backgroundForth,
            R.id.fragmentIntro_imageView_backgroundFifth })
    List<ImageView> imageView_introBackgroundList;

    @BindView(R.id.fragmentIntro_viewPager_slideContainer)
    ViewPager viewPager;

    @BindView(R.id.fragmentIntro_frameLayout_indicatorContainer)
    FrameLayout frameLayout_indicator_container;

    private ViewListPagerAdapter pagerAdapter;
    /**
     * Created in onCreateView only when there are at least two slides, so it can be null and
     * onPageSelected checks for that.
     */
    private PageIndicator indicatorAdapter;
    /**
     * Reset to 0 in onCreateView before the slides are added, so a recreated view does not count
     * old slides again.
     */
    private int slideCount;
    private ApplicationIntroFragmentEventListener listener;

    /**
     * Created in onCreateView; the Facebook button, the retry callback and onActivityResult all
     * use it, so they rely on the view having been created.
     */
    private LoginHelper presenter;

    /**
     * Receives login outcomes: errors hide progress and offer a retry that restarts the Facebook
     * login, cancel hides loading, and success sends the host to symbol selection.
     */
    private LoginCallback requestCallback = new LoginCallback() {
        private BaseActivity.RetryCallback retryCallback = new BaseActivity.RetryCallback() {
            @Override
            public void onRetry() {
                presenter.loginWithFacebookFromFragment(ApplicationIntroFragment.this);
            }
        };

        @Override
        public void onRequestError(final RequestResult requestResult) {
            hideProgress();
            handleResultWithCallback(requestResult, retryCallback);
        }

        @Override
        public void onErrorMessage(final String message) {
            hideProgress();
            handleStringWithCallback(message, retryCallback);
        }

        @Override
        public void onCancel() {
            hideLoading();
        }

        @Override
        public void onSuccess(final LicenseStatus licenseStatus) {
            hideProgress();
            listener.openSymbolSelect();
        }
    };


    @Override
    public String getScreenName() {
        return null;
    }


    /**
     * Inflates one slide, fills icon, title and description from resource ids, and appends it to
     * the pager in call order. The position tag is not the page index but picks which background
     * the transformer fades: slides added as 0 and 2 sit at pages 0 and 1 yet fade images 0 and 2.
     * isSignPage shows the button row and wires its four buttons.
     */
    public void addSlide(final int position, final int iconResId, final int titleResId, final int descriptionResId,
            final boolean isSignPage) {
        final View view = getActivity().getLayoutInflater().inflate(R.layout.slide_application_intro, null);
        ((ImageView) view.findViewById(R.id.slideApplicationIntro_imageView_icon)).setImageResource(iconResId);
        ((TextView) view.findViewById(R.id.slideApplicationIntro_textView_title)).setText(titleResId);
        ((TextView) view.findViewById(R.id.slideApplicationIntro_textView_description)).setText(descriptionResId);
        if (isSignPage) {
            view.findViewById(R.id.slideApplicationIntro_linearLayout_buttonContainer).setVisibility(View.VISIBLE);
            view.findViewById(R.id.slideApplicationIntro_textView_signUpButton).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            listener.openSignUp();
                        }
                    });
            view.findViewById(R.id.slideApplicationIntro_textView_signInButton).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            listener.openLogin();
                        }
                    });
            view.findViewById(R.id.slideApplicationIntro_linearLayout_facebookLoginButton).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            presenter.loginWithFacebookFromFragment(ApplicationIntroFragment.this);
                        }
                    });
            view.findViewById(R.id.slideApplicationIntro_textView_guestButton).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            listener.openMainAsGuest();
                        }
                    });
        }
        view.setTag(position);
        pagerAdapter.addPage(view);
        // slideCount decides in onCreateView whether an indicator is added and what count it gets.
        slideCount++;
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the LoginHelper, which started the Facebook login from this
        // fragment.
        presenter.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The host activity must implement the listener; otherwise attaching fails with a
        // ClassCastException naming the activity.
        try {
            listener = (ApplicationIntroFragmentEventListener) activity;
        }
        catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement ApplicationIntroFragmentEventListener");
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_intro, container, false);
        ButterKnife.bind(this, view);
        slideCount = 0;
        pagerAdapter = new ViewListPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(final int position) {
                // Only logs; the index here is the pager position, not the slide tag, so selecting
                // page 1 logs the alpha of the second image, not the third one the slide fades.
                AppLogger.info("ApplicationIntroFragment",
                        "Alpha: " + position + " - " + imageView_introBackgroundList.get(position).getAlpha());

                if (indicatorAdapter != null) {
                    indicatorAdapter.setSelected(position);
                }
            }


            @Override
            public void onPageScrollStateChanged(final int state) {

            }
        });

        // Fades each page's background image by the page's distance from the center
        viewPager.setPageTransformer(true, (new ViewPager.PageTransformer() {
            @Override
            public void transformPage(final View page, final float position) {
                // Only pages within one page width of the center are touched; 0 is centered and -1
                // or 1 is a full page away.
                if (position >= -1 && position <= 1) {
                    final float degree = (position >= 0 ? position : position * -1);
                    // Alpha peaks at 0.4 when centered and falls linearly to 0 at one page away,
                    // e.g. position -0.25 gives degree 0.25 and alpha 0.75 × 0.4 = 0.3.
                    final float alpha = (1 - degree) * 0.4f;
                    final int tag = (Integer) page.getTag();
                    imageView_introBackgroundList.get(tag).setAlpha(alpha);
                }
            }
        }));

        // Tags 0 and 2 mean only the first and third background images are ever faded.
        addSlide(0, R.drawable.icon_onboarding1, R.string.Alarmlarim, R.string.Intro_Alarmlarim_desc, false);
        addSlide(2, R.drawable.icon_onboarding3, R.string.Kendi_Borsa_Sayfanizi_Yaratin,
                R.string.Intro_Canli_Borsa_desc, true);

        // The helper reports to requestCallback; its executor comes from getUiRunner.
        presenter = LoginHelper.create(requestCallback);
        presenter.setExecutor(getUiRunner());

        // With the two slides above slideCount is 2, so the indicator view is added and its count
        // set to 2. A view recreated on the same fragment reuses the indicator object but adds a
        // fresh view from createView.
        if (slideCount > 1) {
            if (indicatorAdapter == null) {
                indicatorAdapter = new PageIndicatorView();
            }
            frameLayout_indicator_container.addView(indicatorAdapter.createView(getActivity()));
            indicatorAdapter.setCount(slideCount);
        }
        return view;
    }


    /**
     * Implemented by the host activity, which performs each navigation step the fragment asks for.
     */
    public interface ApplicationIntroFragmentEventListener {

        /**
         * Opens the sign in screen.
         */
        void openLogin();

        /**
         * Opens the sign up screen.
         */
        void openSignUp();

        /**
         * Opens symbol select screen.
         */
        void openSymbolSelect();

        /**
         * Opens main screen as guest.
         */
        void openMainAsGuest();

    }

}
