package com.ixdavo.infuneye.tencentQcloudIM.activity;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.ixdavo.infuneye.entity.PersonalInfoResult;
import com.ixdavo.infuneye.network.vo.Resource;
import com.ixdavo.infuneye.ui.me.repository.MeBaseRepository;
import com.ixdavo.infuneye.viewObject.ApiResponseBody;

/**
 * Profile data holder scoped to its owner. The personal-info request starts lazily on first access
 * and is not repeated while this instance lives.
 */
public class MeViewModel extends AndroidViewModel {

    private LiveData<Resource<ApiResponseBody<PersonalInfoResult>>> mObservablePersonalInfoResult;

    private MeBaseRepository meRepository = new MeBaseRepository();

    public MeViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<Resource<ApiResponseBody<PersonalInfoResult>>> getObservablePersonalInfoResult() {
        if (mObservablePersonalInfoResult == null) {
            // This placeholder is replaced at once by the repository's LiveData, which is what
            // callers get back.
            mObservablePersonalInfoResult=new MutableLiveData<>();
            fetchMoveType();
        }

        return mObservablePersonalInfoResult;
    }
    public void fetchMoveType(){
        mObservablePersonalInfoResult=meRepository.fetchPersonaInfoFromRemote();
    }
}
