/*
 * Declares the Retrofit interface behind every network call of the data layer. Each method returns
 * an RxJava Flowable that emits the decoded response body, which Retrofit supports only when an
 * RxJava 2 call adapter is registered. All methods but one POST to the same relative path "api/",
 * so the server can tell these operations apart only by the JSON body sent. Response wrappers
 * carry the request type as a type argument. ClientApiService calls these methods and unwraps
 * their responses.
 */
package com.cytavex.android.obiletpartnerapp.data.api;

import com.cytavex.android.obiletpartnerapp.BuildConfig;
import com.cytavex.android.obiletpartnerapp.data.model.BusRoutesRequestParamsModel;
import com.cytavex.android.obiletpartnerapp.data.model.BusStation;
import com.cytavex.android.obiletpartnerapp.data.model.MemberResponseModel;
import com.cytavex.android.obiletpartnerapp.data.model.CytavexRequestModel;
import com.cytavex.android.obiletpartnerapp.data.model.CytavexResponseModel;
import com.cytavex.android.obiletpartnerapp.data.model.SeatResponseModel;
import com.cytavex.android.obiletpartnerapp.data.model.TicketResponseModel;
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

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/*
 * Retrofit endpoints of the server API
 */
public interface ApiService {

    /**
     * Retrofit uses an absolute URL in the annotation as is, so this request goes to the parameter
     * host rather than being resolved against the base URL. It takes no body.
     */
    @GET(BuildConfig.PARAMETER_URL)
    Flowable<ParameterResponse> getParams();

    /**
     * The request is raw-typed here. In CytavexResponseModel the first type argument matches the
     * request parameters and the second is the element type of data.items.
     */
    @POST("api/")
    Flowable<CytavexResponseModel<Object, BusStation>> getBusStations(@Body CytavexRequestModel request);

    /**
     * Route items are plain strings, which ClientApiService returns as a List of String.
     */
    @POST("api/")
    Flowable<CytavexResponseModel<BusRoutesRequestParamsModel, String>> getBusRoutes(@Body CytavexRequestModel<BusRoutesRequestParamsModel> requestModel);

    @POST("api/")
    Flowable<CytavexResponseModel<JourneyListRequestParamsModel, JourneyListParamResponse>> getJourneys(@Body CytavexRequestModel<JourneyListRequestParamsModel> requestModel);

    /**
     * SeatResponseModel's data is read as a BusJourneyDetailsLayout by ClientApiService, which
     * checks its layout field for this call.
     */
    @POST("api/")
    Flowable<SeatResponseModel<JourneySeatsModel>> getSeats(@Body CytavexRequestModel<JourneySeatsModel> requestModel);

    /**
     * Uses the same response wrapper as getSeats, but ClientApiService checks data.transactions
     * instead of data.layout.
     */
    @POST("api/")
    Flowable<SeatResponseModel<TicketFindRequest>> ticketFind(@Body CytavexRequestModel<TicketFindRequest> requestModel);

    /**
     * Same wrapper again. Success is judged downstream by data.journeys being present.
     */
    @POST("api/")
    Flowable<SeatResponseModel<TicketPurchaseRequest>> ticketPurchase(@Body CytavexRequestModel<TicketPurchaseRequest> requestModel);

    /**
     * Uses the same request type as ticketFind but a different wrapper, whose data is a list of
     * TicketByPnrResponse.
     */
    @POST("api/")
    Flowable<TicketResponseModel<TicketFindRequest>> ticketByPnr(@Body CytavexRequestModel<TicketFindRequest> requestModel);

    /**
     * From here on, every call returns a MemberResponseModel whose data is a MemberDataModel. Only
     * the request type differs.
     */
    @POST("api/")
    Flowable<MemberResponseModel<MemberValidRequest>> memberValid(@Body CytavexRequestModel<MemberValidRequest> requestModel);

    @POST("api/")
    Flowable<MemberResponseModel<MemberNewRequest>> memberNew(@Body CytavexRequestModel<MemberNewRequest> requestModel);

    @POST("api/")
    Flowable<MemberResponseModel<CancelReservationRequest>> cancelReservation(@Body CytavexRequestModel<CancelReservationRequest> requestModel);

    @POST("api/")
    Flowable<MemberResponseModel<ChangePasswordRequest>> changePass(@Body CytavexRequestModel<ChangePasswordRequest> requestModel);

    @POST("api/")
    Flowable<MemberResponseModel<CancelTicketRequest>> cancelTicket(@Body CytavexRequestModel<CancelTicketRequest> requestModel);

    @POST("api/")
    Flowable<MemberResponseModel<FindMemberByMailRequest>> findByMail(@Body CytavexRequestModel<FindMemberByMailRequest> requestModel);

    @POST("api/")
    Flowable<MemberResponseModel<SendForgetPasswordRequest>> sendForgetPass(@Body CytavexRequestModel<SendForgetPasswordRequest> requestModel);

}
