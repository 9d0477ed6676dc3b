package unnamed;

import com.garrilix.ad.msdk.presenter.AdPresenter;
import com.garrilix.common.event.ContinueEvent;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The services the home runs while it is open: the ad SDK's report of a watched video, passed on
 * as a ContinueEvent (the ad's type and the code of what it unlocks) to the page waiting for it.
 */
public class ServiceManager {
    private static final ServiceManager instance = new ServiceManager();

    private Function2<Integer, Integer, Unit> previous;

    public static ServiceManager getInstance() {
        return instance;
    }

    public void start() {
        previous = AdPresenter.getOnAdFinished();
        AdPresenter.setOnAdFinished((type, code) -> {
            EventBus.getDefault().post(new ContinueEvent(type, code));
            return Unit.INSTANCE;
        });
    }

    public void stop() {
        AdPresenter.setOnAdFinished(previous);
        previous = null;
    }
}
