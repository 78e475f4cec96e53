/*
 * Runs exactly one API call per instance, started from the constructor, and publishes its outcome
 * through a MediatorLiveData of Resource. The constructor first sets a loading value, then calls
 * createCall and observes the returned LiveData. The first response removes that source, is mapped
 * to blocked, success or error, is stored through setValue, and is then reported to the matching
 * onFetch hook. Because createCall runs from the superclass constructor, subclass field
 * initializers have not yet run when it is called. Any state it needs must therefore come from
 * captured variables or the enclosing scope.
 */
package com.ixdavo.infuneye.network;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.ixdavo.infuneye.network.vo.ApiResponse;
import com.ixdavo.infuneye.network.vo.Resource;
import com.ixdavo.infuneye.viewObject.IxdavoResponseBody;

/**
 * Wraps a LiveData API call and exposes its outcome as a Resource (loading, success, error or blocked).
 */
public abstract class NetworkBoundResource<ResultType> {

    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    @MainThread
    public NetworkBoundResource() {
        // This is set before the call is created, so asLiveData observers see loading first. It
        // must run on the main thread, because LiveData.setValue is main-thread only.
        result.setValue(Resource.loading(null));
        LiveData<ApiResponse<ResultType>> apiResponse = createCall();
        result.addSource(apiResponse, new Observer<ApiResponse<ResultType>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<ResultType> response) {
                // Removing the source on the first emission ensures only one response is ever
                // handled, even if the call's LiveData emits again.
                result.removeSource(apiResponse);
                // A non-successful HTTP response goes straight to error without inspecting the
                // body's status.
                if (response.isHttpSuccessful()) {
                    ResultType resultType = processResponse(response);
                    // Only IxdavoResponseBody bodies carry a status; any other body counts as
                    // success (0).
                    int status = processResponseStatus(resultType);
                    // -2: blocked, 0: success, anything else: failure
                    switch (status) {
                        case -2:
                            setValue(Resource.blocked(response.errorMessage, response.body));
                            onFetchBlocked();
                            break;
                        case 0:
                            setValue(Resource.success(resultType));
                            onFetchSuccess(resultType);
                            break;
                        default:
                            setValue(Resource.error(response.errorMessage, response.body));
                            onFetchFailed();
                            break;
                    }
                } else {
                    setValue(Resource.error(response.errorMessage, response.body));
                    onFetchFailed();
                }
            }
        });
    }

    @MainThread
    private void setValue(Resource<ResultType> newValue) {
        // Equal values are skipped, so repeating the current Resource does not notify observers
        // again.
        if (!ObjectsUtil.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }
    }

    @WorkerThread
    private ResultType processResponse(ApiResponse<ResultType> response) {
        return response.body;
    }

    @WorkerThread
    private int processResponseStatus(ResultType body) {
        if (body instanceof IxdavoResponseBody) {
            // For example, a status of 3 falls to the default branch and produces error plus
            // onFetchFailed, -2 produces blocked, and 0 produces success.
            int status = ((IxdavoResponseBody) body).getYfy_check().getStatus();
            return status;
        }
        return 0;
    }

    // Called to create the API call.
    @MainThread
    @NonNull
    protected abstract LiveData<ApiResponse<ResultType>> createCall();

    // Called when the fetch succeeds.
    protected abstract void onFetchSuccess(@NonNull ResultType data);

    protected abstract void onFetchFailed();

    protected abstract void onFetchBlocked();

    /**
     * Observers receive the loading value and then at most one further value: blocked, success or
     * error.
     */
    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }
}
