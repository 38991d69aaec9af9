/*
 * Supplies notice lists to a view from three sources. getNetWorkNotice requests the notice
 * endpoint through SimplePresenter.request, saveNoticeList and getNoticeList replace and read one
 * user's stored notices, and getNotice answers with Notice.getNoticeList() without any network
 * request.
 */
package com.jalnelix.police.assistant.presenter;

import com.jalnelix.police.assistant.bean.Notice;
import com.jalnelix.police.assistant.bean.User;
import com.jalnelix.police.assistant.dao.NoticeDao;
import com.jalnelix.police.assistant.dao.impl.NoticeDaoImpl;
import com.jalnelix.police.assistant.inter.ISimpleView;
import com.jalnelix.police.assistant.inter.Transaction;
import com.jalnelix.police.assistant.net.AssistantRequest;
import com.jalnelix.police.assistant.net.HttpsURL;
import com.jalnelix.police.assistant.net.ResponseModel;
import com.jalnelix.police.assistant.vo.LoadMode;

import java.util.List;

import okhttp3.Request;

public class NoticeListPresenter extends SimplePresenter {
    public static final String ROOM_ID_KEY = "roomid";
    private NoticeDao noticeDao = new NoticeDaoImpl();

    public NoticeListPresenter(ISimpleView simpleView) {
        super(simpleView);
    }

    /**
     * No query parameters are added; the user only goes into getCommonRequest.
     */
    public void getNetWorkNotice(User user,  LoadMode loadMode) {
        String url = AssistantRequest.getUrl(HttpsURL.NOTICE_RECORD_URL);
        Request request = AssistantRequest.getInstance().getCommonRequest(user, url);
        request(request, loadMode);
    }
    public void saveNoticeList(final List<Notice> noticList, final int userId){
        // Clearing the user's table before saving makes each call replace that user's notices
        // instead of appending to them, and an empty list leaves none.
        noticeDao.transaction(new Transaction() {
            @Override
            public void run() {
                noticeDao.cleanUserTable(userId);
                noticeDao.saveNoticeList(userId,noticList);
            }
        });
    }
    public List<Notice> getNoticeList(int userId){
        return noticeDao.getNoticeList(userId);
    }
    public void getNotice(final User user, final ISimpleView simpleView){
        // Wraps Notice.getNoticeList() in a ResponseModel and calls onResponse with
        // PULL_FROM_START on a new thread. The view is therefore called off the main thread,
        // through the passed reference and not the presenter's weak one.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseModel.ResponseParamsBean param = new ResponseModel.ResponseParamsBean();
                ResponseModel responseModel = new ResponseModel();
                responseModel.setResponse_params(param);
                param.setData(Notice.getNoticeList());
                simpleView.onResponse(responseModel,LoadMode.PULL_FROM_START);
            }
        }).start();
    }
}
