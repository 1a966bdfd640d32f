/*
 * Gathers the Dagger bindings of every screen into one module, so a component that installs
 * ScreenModule gets the injectors of all ten listed screen modules without naming each one. A new
 * screen is wired in by adding its nested screen module to this include list.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen;

import com.cytavex.android.obiletpartnerapp.presentation.screen.home.ForgetPasswordModule;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.HomeModule;
import com.cytavex.android.obiletpartnerapp.presentation.screen.home.SignupModule;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.BusJourneyListModule;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.BusJourneyPaymentModule;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.BusJourneyPaymentResultModule;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.BusJourneyReturnListModule;
import com.cytavex.android.obiletpartnerapp.presentation.screen.journeylist.busjourneylist.FindTicketDetailModule;
import com.cytavex.android.obiletpartnerapp.presentation.screen.splash.SplashModule;
import com.cytavex.android.obiletpartnerapp.presentation.screen.webview.WebViewModule;

import dagger.Module;

@Module(includes = {HomeModule.HomeScreenModule.class, SplashModule.SplashScreenModule.class, WebViewModule.WebViewScreenModule.class,
        BusJourneyListModule.BusJourneyListScreenModule.class, BusJourneyReturnListModule.BusJourneyReturnListScreenModule.class,
        BusJourneyPaymentModule.BusJourneyPaymentScreenModule.class, BusJourneyPaymentResultModule.BusPaymentResultScreenModule.class,
        ForgetPasswordModule.ForgetPasswordScreenModule.class, SignupModule.SignupScreenModule.class,
        FindTicketDetailModule.FindTicketDetailScreenModule.class})
public abstract class ScreenModule {
}
