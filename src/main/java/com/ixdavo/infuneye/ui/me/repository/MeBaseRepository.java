/*
 * Requests the current user's personal-center info and exposes it as LiveData of a Resource by
 * wrapping the call in a NetworkBoundResource. The request carries a single form entry whose value
 * is the JSON of a RequestDto holding the repository's inherited header entity. The success and
 * failure callbacks only log.
 */
package com.ixdavo.infuneye.ui.me.repository;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;

import com.ixdavo.infuneye.base.BaseRepository;
import com.ixdavo.infuneye.dto.RequestDto;
import com.ixdavo.infuneye.entity.PersonalInfoResult;
import com.ixdavo.infuneye.network.ApiManager;
import com.ixdavo.infuneye.network.NetworkBoundResource;
import com.ixdavo.infuneye.network.vo.ApiResponse;
import com.ixdavo.infuneye.network.vo.Resource;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.JsonUtils;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;

import java.util.HashMap;
import java.util.Map;

public class MeBaseRepository extends BaseRepository {

    public MeBaseRepository() {

    }

    /**
     * Each call builds a new anonymous resource, so observers of an earlier result are not reused.
     */
    public LiveData<Resource<ApiResponseBody<PersonalInfoResult>>> fetchPersonaInfoFromRemote() {
        return new NetworkBoundResource<ApiResponseBody<PersonalInfoResult>>() {
            @Override
            @NonNull
            protected LiveData<ApiResponse<ApiResponseBody<PersonalInfoResult>>> createCall() {

                Map<String, String> mapDDate = new HashMap<String, String>();
                RequestDto requestDto = new RequestDto();
                // The qualified MeBaseRepository.this is required because plain this here refers
                // to the anonymous resource, not the repository.
                requestDto.setYfy_header(MeBaseRepository.this.getHeadEntity());
                // The map holds only the "yfy_data" key, whose value is the serialized DTO.
                mapDDate.put("yfy_data", JsonUtils.getJsonFromObject(requestDto));
                return ApiManager.getLoginApi().fetchPersonalCenterLiveData(mapDDate);
            }

            @Override
            protected void onFetchFailed() {
                DebugLog.i("MeBaseRepository->onFetchFailed:");
            }

            @Override
            protected void onFetchSuccess(@NonNull ApiResponseBody<PersonalInfoResult> data) {
                DebugLog.i("MeBaseRepository->onFetchSuccess:");
            }

            // A blocked fetch is silently ignored, unlike success and failure, which at least log.
            @Override
            protected void onFetchBlocked() {

            }
        }.asLiveData();
    }
}
