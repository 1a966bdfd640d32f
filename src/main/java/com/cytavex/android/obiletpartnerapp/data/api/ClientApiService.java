/*
 * Wraps each ApiService call so callers get either the useful payload or a typed error. Each
 * method first asks NetworkUtils whether a connection exists. If there is none, it returns an
 * error Flowable with NetworkConnectionException and sends no request. Otherwise it flatMaps the
 * decoded response, emitting the payload when the error field is empty and the required data is
 * present, and emitting ApiException in every other case. The only state is the two injected
 * collaborators, and calls do not depend on each other's order.
 */
package com.cytavex.android.obiletpartnerapp.data.api;

import com.cytavex.android.obiletpartnerapp.data.exception.ApiException;
import com.cytavex.android.obiletpartnerapp.data.exception.NetworkConnectionException;
import com.cytavex.android.obiletpartnerapp.data.model.BusJourneyDetailsLayout;
import com.cytavex.android.obiletpartnerapp.data.model.BusRoutesRequestParamsModel;
import com.cytavex.android.obiletpartnerapp.data.model.BusStation;
import com.cytavex.android.obiletpartnerapp.data.model.MemberDataModel;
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
import com.cytavex.android.obiletpartnerapp.data.model.response.TicketByPnrResponse;
import com.cytavex.android.obiletpartnerapp.util.NetworkUtils;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/*
 * Calls the API after checking the connection and turns error responses into exceptions
 */
public class ClientApiService {

    /**
     * Source of the raw Flowables. Every method here delegates to the matching ApiService method.
     */
    private ApiService apiService;
    /**
     * Its check runs once, when a method is called, not when the returned Flowable is subscribed.
     * A Flowable built while online but subscribed later still sends its request.
     */
    private NetworkUtils networkUtils;

    /**
     * The injection framework supplies both collaborators. Nothing else sets them, so they are
     * fixed for the object's lifetime.
     */
    @Inject
    public ClientApiService(ApiService apiService, NetworkUtils networkUtils) {
        this.apiService = apiService;
        this.networkUtils = networkUtils;
    }

    /**
     * Resolves to the station list taken from data.items. The request is raw-typed to match
     * ApiService.getBusStations.
     */
    public Flowable<List<BusStation>> getBusStations(CytavexRequestModel requestModel) {

        if (networkUtils.isThereInternetConnection()) {
            // flatMap turns the single decoded body into either a one-item Flowable or an error
            // Flowable, so a subscriber sees one onNext or one onError.
            return apiService.getBusStations(requestModel).flatMap(response -> {
                // A non-null error object wins over any data that came with it, and its message
                // becomes the ApiException message.
                if (response.error == null) {
                    // A non-null but empty items list passes through as an empty result. Only a
                    // missing data or items field fails.
                    if (response.data != null && response.data.items != null) {
                        return Flowable.just(response.data.items);
                    } else {
                        // This failure is built from an empty message string, so callers cannot
                        // tell a missing list apart by message from other payload failures.
                        return Flowable.error(new ApiException(""));
                    }
                } else {
                    return Flowable.error(new ApiException(response.error.message));
                }
            });
        } else {
            // The error is delivered on subscription, like a server error, so callers handle
            // offline and failed requests in the same onError path.
            return Flowable.error(new NetworkConnectionException());
        }
    }

    /**
     * Unlike the other methods, it emits the whole ParameterResponse rather than only its data,
     * and its error field is tested as a boolean flag instead of an object.
     */
    public Flowable<ParameterResponse> getParameters(String deviceId) {

        if (networkUtils.isThereInternetConnection()) {

            return apiService.getParams().flatMap(response -> {
                // A true flag fails without reading any data. A false flag still needs non-null
                // data to succeed.
                if (!response.error) {
                    if (response.data != null) {
                        return Flowable.just(response);
                    } else {
                        return Flowable.error(new ApiException(""));
                    }
                } else {
                    // The no-argument ApiException carries no server text, because this response
                    // type gives only a flag.
                    return Flowable.error(new ApiException());
                }
            });

        } else {
            return Flowable.error(new NetworkConnectionException());
        }
    }

    /**
     * Same checks as getBusStations. The emitted list holds the route strings from data.items.
     */
    public Flowable<List<String>> getBusRoutes(CytavexRequestModel<BusRoutesRequestParamsModel> requestModel) {

        if (networkUtils.isThereInternetConnection()) {
            return apiService.getBusRoutes(requestModel).flatMap(response -> {
                if (response.error == null) {
                    if (response.data != null && response.data.items != null) {
                        return Flowable.just(response.data.items);
                    } else {
                        return Flowable.error(new ApiException(""));
                    }
                } else {
                    return Flowable.error(new ApiException(response.error.message));
                }
            });
        } else {
            return Flowable.error(new NetworkConnectionException());
        }
    }

    /**
     * Emits the journeys in data.items. A response with error null and items absent becomes an
     * ApiException rather than an empty list.
     */
    public Flowable<List<JourneyListParamResponse>> getJourneys(CytavexRequestModel<JourneyListRequestParamsModel> requestModel) {

        if (networkUtils.isThereInternetConnection()) {
            return apiService.getJourneys(requestModel).flatMap(response -> {
                if (response.error == null) {
                    if (response.data != null && response.data.items != null) {
                        return Flowable.just(response.data.items);
                    } else {
                        return Flowable.error(new ApiException(""));
                    }
                } else {
                    return Flowable.error(new ApiException(response.error.message));
                }
            });
        } else {
            return Flowable.error(new NetworkConnectionException());
        }
    }

    /**
     * Success requires data.layout. The whole data object is emitted, so subscribers get the
     * layout along with the rest of BusJourneyDetailsLayout.
     */
    public Flowable<BusJourneyDetailsLayout> getSeats(CytavexRequestModel<JourneySeatsModel> requestModel) {

        if (networkUtils.isThereInternetConnection()) {
            return apiService.getSeats(requestModel).flatMap(response -> {
                if (response.error == null) {
                    if (response.data != null && response.data.layout != null) {
                        return Flowable.just(response.data);
                    } else {
                        return Flowable.error(new ApiException(""));
                    }
                } else {
                    return Flowable.error(new ApiException(response.error.message));
                }
            });
        } else {
            return Flowable.error(new NetworkConnectionException());
        }
    }

    /**
     * Shares getSeats' response shape but judges success by data.journeys. A purchase reply with
     * journeys and no layout therefore passes, and one with a layout but no journeys fails.
     */
    public Flowable<BusJourneyDetailsLayout> ticketPurchase(CytavexRequestModel<TicketPurchaseRequest> requestModel) {

        if (networkUtils.isThereInternetConnection()) {
            return apiService.ticketPurchase(requestModel).flatMap(response -> {
                if (response.error == null) {
                    if (response.data != null && response.data.journeys != null) {
                        return Flowable.just(response.data);
                    } else {
                        return Flowable.error(new ApiException(""));
                    }
                } else {
                    return Flowable.error(new ApiException(response.error.message));
                }
            });
        } else {
            return Flowable.error(new NetworkConnectionException());
        }
    }

    /**
     * Same shape again, accepted only when data.transactions is present.
     */
    public Flowable<BusJourneyDetailsLayout> ticketFind(CytavexRequestModel<TicketFindRequest> requestModel) {

        if (networkUtils.isThereInternetConnection()) {
            return apiService.ticketFind(requestModel).flatMap(response -> {
                if (response.error == null) {
                    if (response.data != null && response.data.transactions != null) {
                        return Flowable.just(response.data);
                    } else {
                        return Flowable.error(new ApiException(""));
                    }
                } else {
                    return Flowable.error(new ApiException(response.error.message));
                }
            });
        } else {
            return Flowable.error(new NetworkConnectionException());
        }
    }

    /**
     * Only data itself is checked. Here data is already the list, so an empty list is emitted as a
     * success.
     */
    public Flowable<List<TicketByPnrResponse>> ticketByPnr(CytavexRequestModel<TicketFindRequest> requestModel) {

        if (networkUtils.isThereInternetConnection()) {
            return apiService.ticketByPnr(requestModel).flatMap(response -> {
                if (response.error == null) {
                    if (response.data != null) {
                        return Flowable.just(response.data);
                    } else {
                        return Flowable.error(new ApiException(""));
                    }
                } else {
                    return Flowable.error(new ApiException(response.error.message));
                }
            });
        } else {
            return Flowable.error(new NetworkConnectionException());
        }
    }

    /**
     * A reply with error null and isvalid false arrives as an ApiException, the same type as a
     * missing payload. Subscribers only ever receive member data that the server marked valid.
     */
    public Flowable<MemberDataModel> memberValid(CytavexRequestModel<MemberValidRequest> requestModel) {

        if (networkUtils.isThereInternetConnection()) {
            return apiService.memberValid(requestModel).flatMap(response -> {
                if (response.error == null) {
                    // The null check runs first, so isvalid is read only on a non-null data
                    // object.
                    if (response.data != null && response.data.isvalid) {
                        return Flowable.just(response.data);
                    } else {
                        return Flowable.error(new ApiException(""));
                    }
                } else {
                    return Flowable.error(new ApiException(response.error.message));
                }
            });
        } else {
            return Flowable.error(new NetworkConnectionException());
        }
    }

    /**
     * Accepted only when data.success is true. A well-formed reply with success false is turned
     * into an ApiException with no server message.
     */
    public Flowable<MemberDataModel> cancelReservation(CytavexRequestModel<CancelReservationRequest> requestModel) {

        if (networkUtils.isThereInternetConnection()) {
            return apiService.cancelReservation(requestModel).flatMap(response -> {
                if (response.error == null) {
                    if (response.data != null && response.data.success) {
                        return Flowable.just(response.data);
                    } else {
                        return Flowable.error(new ApiException(""));
                    }
                } else {
                    return Flowable.error(new ApiException(response.error.message));
                }
            });
        } else {
            return Flowable.error(new NetworkConnectionException());
        }
    }

    /**
     * Only data needs to exist. No success or validity flag is checked, so any member data
     * returned with error null is emitted.
     */
    public Flowable<MemberDataModel> memberNew(CytavexRequestModel<MemberNewRequest> requestModel) {

        if (networkUtils.isThereInternetConnection()) {
            return apiService.memberNew(requestModel).flatMap(response -> {
                if (response.error == null) {
                    if (response.data != null) {
                        return Flowable.just(response.data);
                    } else {
                        return Flowable.error(new ApiException(""));
                    }
                } else {
                    return Flowable.error(new ApiException(response.error.message));
                }
            });
        } else {
            return Flowable.error(new NetworkConnectionException());
        }
    }

    /**
     * Like cancelReservation, it requires data.success to be true before emitting.
     */
    public Flowable<MemberDataModel> changePass(CytavexRequestModel<ChangePasswordRequest> requestModel) {

        if (networkUtils.isThereInternetConnection()) {
            return apiService.changePass(requestModel).flatMap(response -> {
                if (response.error == null) {
                    if (response.data != null && response.data.success) {
                        return Flowable.just(response.data);
                    } else {
                        return Flowable.error(new ApiException(""));
                    }
                } else {
                    return Flowable.error(new ApiException(response.error.message));
                }
            });
        } else {
            return Flowable.error(new NetworkConnectionException());
        }
    }

    /**
     * Unlike cancelReservation, it checks only that data exists. A reply with success false and
     * error null is still emitted as a success.
     */
    public Flowable<MemberDataModel> cancelTicket(CytavexRequestModel<CancelTicketRequest> requestModel) {

        if (networkUtils.isThereInternetConnection()) {
            return apiService.cancelTicket(requestModel).flatMap(response -> {
                if (response.error == null) {
                    if (response.data != null) {
                        return Flowable.just(response.data);
                    } else {
                        return Flowable.error(new ApiException(""));
                    }
                } else {
                    return Flowable.error(new ApiException(response.error.message));
                }
            });
        } else {
            return Flowable.error(new NetworkConnectionException());
        }
    }

    /**
     * Emits whatever member data comes back, with no flag checked, so callers must inspect the
     * MemberDataModel themselves.
     */
    public Flowable<MemberDataModel> findByMail(CytavexRequestModel<FindMemberByMailRequest> requestModel) {

        if (networkUtils.isThereInternetConnection()) {
            return apiService.findByMail(requestModel).flatMap(response -> {
                if (response.error == null) {
                    if (response.data != null) {
                        return Flowable.just(response.data);
                    } else {
                        return Flowable.error(new ApiException(""));
                    }
                } else {
                    return Flowable.error(new ApiException(response.error.message));
                }
            });
        } else {
            return Flowable.error(new NetworkConnectionException());
        }
    }

    /**
     * Requires data.success, so a reply with success false is delivered as an ApiException even
     * when the server sent no error object.
     */
    public Flowable<MemberDataModel> sendForgetPass(CytavexRequestModel<SendForgetPasswordRequest> requestModel) {

        if (networkUtils.isThereInternetConnection()) {
            return apiService.sendForgetPass(requestModel).flatMap(response -> {
                if (response.error == null) {
                    if (response.data != null && response.data.success) {
                        return Flowable.just(response.data);
                    } else {
                        return Flowable.error(new ApiException(""));
                    }
                } else {
                    return Flowable.error(new ApiException(response.error.message));
                }
            });
        } else {
            return Flowable.error(new NetworkConnectionException());
        }
    }

}
