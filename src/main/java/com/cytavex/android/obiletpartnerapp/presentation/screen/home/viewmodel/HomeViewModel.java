/*
 * Runs the home flow's server calls and publishes their results for the screen. Each action method
 * sends one apiService request on the IO scheduler and switches to the UI scheduler for the
 * result. It then stores the result in the one holder that belongs to that request, and a getter
 * exposes the holder. A call that fails goes to the inherited error() handler instead of a holder,
 * and so do a few responses judged unsuccessful. Every subscription is added to the inherited
 * disposables collection, so clearing it stops pending results from arriving.
 */
package com.cytavex.android.obiletpartnerapp.presentation.screen.home.viewmodel;

import com.cytavex.android.obiletpartnerapp.CytavexApplication;
import com.cytavex.android.obiletpartnerapp.data.api.ClientApiService;
import com.cytavex.android.obiletpartnerapp.data.exception.ApiException;
import com.cytavex.android.obiletpartnerapp.data.executor.IoThreadScheduler;
import com.cytavex.android.obiletpartnerapp.data.executor.UiThreadScheduler;
import com.cytavex.android.obiletpartnerapp.data.model.BusJourneyDetailsLayout;
import com.cytavex.android.obiletpartnerapp.data.model.BusRoutesRequestParamsModel;
import com.cytavex.android.obiletpartnerapp.data.model.MemberDataModel;
import com.cytavex.android.obiletpartnerapp.data.model.CytavexRequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.parameters.ParameterResponse;
import com.cytavex.android.obiletpartnerapp.data.model.request.CancelReservationRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.CancelTicketRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.ChangePasswordRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.FindMemberByMailRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.JourneyListRequestParamsModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.JourneySeatsModel;
import com.cytavex.android.obiletpartnerapp.data.model.request.MemberNewRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.MemberValidRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.SendForgetPasswordRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.TicketFindRequest;
import com.cytavex.android.obiletpartnerapp.data.model.request.TicketPurchaseRequest;
import com.cytavex.android.obiletpartnerapp.data.model.response.JourneyListParamResponse;
import com.cytavex.android.obiletpartnerapp.data.model.response.TicketByPnrResponse;
import com.cytavex.android.obiletpartnerapp.presentation.holder.CytavexLiveDataHolder;
import com.cytavex.android.obiletpartnerapp.presentation.viewmodel.CytavexViewModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class HomeViewModel extends CytavexViewModel {

    /**
     * Requests subscribe on executionThread's scheduler and deliver on postExecutionThread's, so
     * holders are updated on the UI scheduler and never on the IO one.
     */
    private final IoThreadScheduler executionThread;
    private final UiThreadScheduler postExecutionThread;

    /**
     * In this class, each holder is written by exactly one action method and read through its
     * getter. A new result replaces the previous value rather than adding to it.
     */
    CytavexLiveDataHolder<List<String>> busRoutesLiveData = new CytavexLiveDataHolder<>();
    CytavexLiveDataHolder<List<JourneyListParamResponse>> journeyResponse = new CytavexLiveDataHolder<>();
    CytavexLiveDataHolder<BusJourneyDetailsLayout> seatsModel = new CytavexLiveDataHolder<>();
    CytavexLiveDataHolder<BusJourneyDetailsLayout> ticketModel = new CytavexLiveDataHolder<>();
    /**
     * The return-trip holders are kept apart from ticketModel and tickets, so an outbound result
     * and a return result never overwrite each other.
     */
    CytavexLiveDataHolder<BusJourneyDetailsLayout> returnTicketModel = new CytavexLiveDataHolder<>();
    CytavexLiveDataHolder<BusJourneyDetailsLayout> tickets = new CytavexLiveDataHolder<>();
    CytavexLiveDataHolder<BusJourneyDetailsLayout> returnTickets = new CytavexLiveDataHolder<>();
    /**
     * These holders share the MemberDataModel type but belong to different requests. An observer
     * must watch the holder for its own request, or it will react to another call's reply.
     */
    CytavexLiveDataHolder<MemberDataModel> loginData = new CytavexLiveDataHolder<>();
    CytavexLiveDataHolder<MemberDataModel> forgetPassData = new CytavexLiveDataHolder<>();
    CytavexLiveDataHolder<MemberDataModel> findByMail = new CytavexLiveDataHolder<>();
    CytavexLiveDataHolder<MemberDataModel> cancelTicket = new CytavexLiveDataHolder<>();
    CytavexLiveDataHolder<MemberDataModel> changePass = new CytavexLiveDataHolder<>();
    CytavexLiveDataHolder<MemberDataModel> memberNew = new CytavexLiveDataHolder<>();
    CytavexLiveDataHolder<MemberDataModel> cancelReservation = new CytavexLiveDataHolder<>();
    CytavexLiveDataHolder<List<TicketByPnrResponse>> ticketsByPnr = new CytavexLiveDataHolder<>();
    CytavexLiveDataHolder<ParameterResponse> params = new CytavexLiveDataHolder<>();

    /**
     * application and apiService go to the superclass; the action methods below then use
     * apiService as an inherited field.
     */
    @Inject
    public HomeViewModel(CytavexApplication application, ClientApiService apiService, IoThreadScheduler executionThread, UiThreadScheduler postExecutionThread) {
        super(application, apiService);

        this.executionThread = executionThread;
        this.postExecutionThread = postExecutionThread;
    }

    public CytavexLiveDataHolder<MemberDataModel> getMemberNew() {
        return memberNew;
    }

    public CytavexLiveDataHolder<MemberDataModel> getCancelReservation() {
        return cancelReservation;
    }

    public CytavexLiveDataHolder<MemberDataModel> getChangePass() {
        return changePass;
    }

    /**
     * This getter only exposes the holder; the network call that fills it is getBusRoutes.
     */
    public CytavexLiveDataHolder<List<String>> busRoutes() {
        return busRoutesLiveData;
    }

    public CytavexLiveDataHolder<List<JourneyListParamResponse>> journeys() {
        return journeyResponse;
    }

    public CytavexLiveDataHolder<List<TicketByPnrResponse>> getTicketsByPnr() {
        return ticketsByPnr;
    }

    public CytavexLiveDataHolder<BusJourneyDetailsLayout> getTicketModel() {
        return ticketModel;
    }

    public CytavexLiveDataHolder<BusJourneyDetailsLayout> getReturnTicketModel() {
        return returnTicketModel;
    }

    public CytavexLiveDataHolder<BusJourneyDetailsLayout> getSeatsModel() {
        return seatsModel;
    }

    public CytavexLiveDataHolder<BusJourneyDetailsLayout> getTickets() {
        return tickets;
    }

    public CytavexLiveDataHolder<BusJourneyDetailsLayout> getReturnTickets() {
        return returnTickets;
    }

    public CytavexLiveDataHolder<MemberDataModel> getLoginData() {
        return loginData;
    }

    public CytavexLiveDataHolder<MemberDataModel> getCancelTicket() {
        return cancelTicket;
    }

    public CytavexLiveDataHolder<MemberDataModel> getFindByMail() {
        return findByMail;
    }

    public CytavexLiveDataHolder<MemberDataModel> getForgetPassData() {
        return forgetPassData;
    }

    /**
     * This no-argument overload returns the holder, and getParams(String) below is the one that
     * sends the request.
     */
    public CytavexLiveDataHolder<ParameterResponse> getParams() {
        return params;
    }

    /**
     * The returned list replaces busRoutesLiveData's value as it is, so an empty list from the
     * server also replaces earlier routes.
     */
    public void getBusRoutes(CytavexRequestModel<BusRoutesRequestParamsModel> requestParams) {
        disposables.add(apiService.getBusRoutes(requestParams)
                .subscribeOn(executionThread.getScheduler())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(
                        list -> busRoutesLiveData.setValue(list),
                        e -> error(e)
                ));
    }

    /**
     * merchantId is passed straight to getParameters, and the whole response becomes params' new
     * value.
     */
    public void getParams(String merchantId) {
        disposables.add(apiService.getParameters(merchantId)
                .subscribeOn(executionThread.getScheduler())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(
                        response -> params.setValue(response),
                        e -> error(e)
                ));
    }

    /**
     * Each completed call replaces journeyResponse with the full new list. Repeated searches do
     * not add up.
     */
    public void getJourneys(CytavexRequestModel<JourneyListRequestParamsModel> requestParams) {
        disposables.add(apiService.getJourneys(requestParams)
                .subscribeOn(executionThread.getScheduler())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(
                        list -> journeyResponse.setValue(list),
                        e -> error(e)
                ));
    }

    /**
     * Unlike the other actions, this one returns its Disposable, so a caller can cancel just this
     * seat lookup. The subscription still goes into disposables, so clearing the whole collection
     * cancels it as well.
     */
    public Disposable getSeats(CytavexRequestModel<JourneySeatsModel> requestParams) {
        Disposable disposable = apiService.getSeats(requestParams)
                .subscribeOn(executionThread.getScheduler())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(
                        layout -> seatsModel.setValue(layout),
                        e -> error(e)
                );

        disposables.add(disposable);
        return disposable;
    }

    /**
     * Uses the same purchase endpoint as returnTicketPurchase; only the holder that receives the
     * layout differs.
     */
    public void ticketPurchase(CytavexRequestModel<TicketPurchaseRequest> requestParams) {
        disposables.add(apiService.ticketPurchase(requestParams)
                .subscribeOn(executionThread.getScheduler())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(
                        layout -> ticketModel.setValue(layout),
                        e -> error(e)
                ));
    }

    /**
     * Results go to returnTicketModel, so the outbound purchase result in ticketModel stays
     * unchanged.
     */
    public void returnTicketPurchase(CytavexRequestModel<TicketPurchaseRequest> requestParams) {
        disposables.add(apiService.ticketPurchase(requestParams)
                .subscribeOn(executionThread.getScheduler())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(
                        layout -> returnTicketModel.setValue(layout),
                        e -> error(e)
                ));
    }

    /**
     * A successful call whose transactions list is empty is treated as "not found". It is reported
     * through error() with the fixed message, and tickets keeps its previous value.
     */
    public void ticketFind(CytavexRequestModel<TicketFindRequest> requestParams) {
        disposables.add(apiService.ticketFind(requestParams).subscribeOn(executionThread.getScheduler()).observeOn(postExecutionThread.getScheduler()).subscribe(
                layout -> {
                    // For example, a reply with three transactions updates tickets, while a reply
                    // with zero transactions takes the error branch.
                    if (!layout.transactions.isEmpty()) {
                        tickets.setValue(layout);
                    } else {
                        error(new ApiException("Lütfen bilgilerinizi kontrol edip tekrar deneyin"));
                    }
                },
                e -> error(e)
        ));
    }

    /**
     * Same empty-transactions rule as ticketFind, but a match updates returnTickets instead of
     * tickets.
     */
    public void returnTicketFind(CytavexRequestModel<TicketFindRequest> requestParams) {
        disposables.add(apiService.ticketFind(requestParams).subscribeOn(executionThread.getScheduler()).observeOn(postExecutionThread.getScheduler()).subscribe(
                layout -> {
                    if (!layout.transactions.isEmpty()) {
                        returnTickets.setValue(layout);
                    } else {
                        error(new ApiException("Lütfen bilgilerinizi kontrol edip tekrar deneyin"));
                    }
                },
                e -> error(e)
        ));
    }

    /**
     * Takes the same TicketFindRequest type as ticketFind but calls a different endpoint. It
     * stores the returned list without the empty check that ticketFind applies.
     */
    public void ticketByPnr(CytavexRequestModel<TicketFindRequest> requestParams) {
        disposables.add(apiService.ticketByPnr(requestParams)
                .subscribeOn(executionThread.getScheduler())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(
                        list -> ticketsByPnr.setValue(list),
                        e -> error(e)
                ));
    }

    public void memberValid(CytavexRequestModel<MemberValidRequest> requestParams) {
        // A response with isvalid false is reported through error() with the same fixed message
        // and never reaches loginData.
        disposables.add(apiService.memberValid(requestParams).subscribeOn(executionThread.getScheduler()).observeOn(postExecutionThread.getScheduler()).subscribe(
                response -> {
                    if (response.isvalid) {
                        // loginData is set before done() is called, so anything reacting to done()
                        // can already read the login result.
                        loginData.setValue(response);
                        done();
                    } else {
                        error(new ApiException("Lütfen bilgilerinizi kontrol edip tekrar deneyin"));
                    }
                },
                e -> error(e)
        ));
    }

    /**
     * Unlike memberValid, the response is not checked here; whatever the server returns is stored
     * in cancelReservation.
     */
    public void cancelReservation(CytavexRequestModel<CancelReservationRequest> requestParams) {
        disposables.add(apiService.cancelReservation(requestParams)
                .subscribeOn(executionThread.getScheduler())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(
                        response -> cancelReservation.setValue(response),
                        e -> error(e)
                ));
    }

    /**
     * memberNew, changePass, cancelTicket and findByMail follow the same pattern: each stores the
     * reply in its own holder unchecked and sends failures to error().
     */
    public void memberNew(CytavexRequestModel<MemberNewRequest> requestParams) {
        disposables.add(apiService.memberNew(requestParams)
                .subscribeOn(executionThread.getScheduler())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(
                        response -> memberNew.setValue(response),
                        e -> error(e)
                ));
    }

    public void changePass(CytavexRequestModel<ChangePasswordRequest> requestParams) {
        disposables.add(apiService.changePass(requestParams)
                .subscribeOn(executionThread.getScheduler())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(
                        response -> changePass.setValue(response),
                        e -> error(e)
                ));
    }

    public void cancelTicket(CytavexRequestModel<CancelTicketRequest> requestParams) {
        disposables.add(apiService.cancelTicket(requestParams)
                .subscribeOn(executionThread.getScheduler())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(
                        response -> cancelTicket.setValue(response),
                        e -> error(e)
                ));
    }

    public void findByMail(CytavexRequestModel<FindMemberByMailRequest> requestParams) {
        disposables.add(apiService.findByMail(requestParams)
                .subscribeOn(executionThread.getScheduler())
                .observeOn(postExecutionThread.getScheduler())
                .subscribe(
                        response -> findByMail.setValue(response),
                        e -> error(e)
                ));
    }

    /**
     * The reply goes into forgetPassData without any check of its content; only a failed call
     * reaches error().
     */
    public void sendForgetPass(CytavexRequestModel<SendForgetPasswordRequest> requestParams) {
        disposables.add(apiService.sendForgetPass(requestParams).subscribeOn(executionThread.getScheduler()).observeOn(postExecutionThread.getScheduler()).subscribe(
                response -> forgetPassData.setValue(response),
                e -> error(e)
        ));
    }
}
