/*
 * Each request builds a fresh map, calls NetworkClient and answers through the inner Answer class,
 * whose onStatus sends any error to the fragment's onAnswerError. Each anonymous subclass casts
 * the result to the bean it asked for and passes it on. loadIdioms feeds showIdiomQuestion;
 * checkAnswer sends the idiom id and the chosen answer and feeds showResult.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.bean.ToolAnswerIdiomsbBean;
import com.garrilix.common.bean.ToolidiomAnswer;
import com.garrilix.common.network.NetworkClient;
import com.quateto.market.fragment.ToolAndwerIdiomsFragment;

import java.util.HashMap;
import java.util.Map;

/** The quiz by question bank: loads a question, and has the server check an answer. */
public class IdiomAnswerPresenter {
    private final ToolAndwerIdiomsFragment view;

    public IdiomAnswerPresenter(FragmentActivity activity, ToolAndwerIdiomsFragment view) {
        this.view = view;
    }

    public void loadIdioms(String cateId) {
        Map<String, Object> params = new HashMap<>();
        params.put("cate_id", cateId);
        NetworkClient.request("idiom/quiz", params, ToolidiomAnswer.ToolAndwerIdiomsBean.class, new Answer() {
            @Override
            public void onResult(Object result, int errorCode, String className) {
                view.showIdiomQuestion((ToolidiomAnswer.ToolAndwerIdiomsBean) result);
            }
        });
    }

    public void checkAnswer(String idiomId, String answer) {
        Map<String, Object> params = new HashMap<>();
        params.put("idiom_id", idiomId);
        params.put("answer", answer);
        // The server decides right or wrong; the fragment only shows the bean it returns.
        NetworkClient.request("idiom/quiz/check", params, ToolAnswerIdiomsbBean.class, new Answer() {
            @Override
            public void onResult(Object result, int errorCode, String className) {
                view.showResult((ToolAnswerIdiomsbBean) result);
            }
        });
    }

    /** A refusal or a network failure goes to the quiz's error handling. */
    private abstract class Answer implements NetworkClient.NetworkCallback {
        @Override
        public void onStatus(boolean isError, int errorCode, String errorMessage) {
            // Only errors are forwarded here; success is left to each subclass's onResult.
            if (isError) {
                view.onAnswerError(errorCode, errorMessage);
            }
        }
    }
}
