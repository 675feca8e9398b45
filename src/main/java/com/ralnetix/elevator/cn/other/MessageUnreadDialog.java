/*
 * Shows a list of messages one at a time in a dialog that slides in at the bottom of the screen.
 * Each list element is a Map read by the keys "id", "title" and "content". index is the state
 * shared by the constructor and the click handler. The next button marks the shown message read
 * through AppHelper and moves to the following one, or dismisses after the last one.
 */
package com.ralnetix.elevator.cn.other;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnetix.elevator.cn.R;

import app.util.AppHelper;
import app.dialog.BindDialogBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MessageUnreadDialog {

@SuppressLint("NonConstantResourceId")
public static final class Builder extends BindDialogBuilder<Builder> {

    @BindView(R.id.nextClickId)
    Button nextBtn;
    @BindView(R.id.contentId)
    TextView contentView;
    @BindView(R.id.titleId)
    TextView titleView;

    /**
     * Label for the button once the shown message is the last one.
     */
    private String alreadyReadText ="已阅读";
    /**
     * Position in dataList of the message on screen. It only grows, from 0 to size - 1.
     */
    private int index =0;
    /**
     * The constructor replaces this empty list with the caller's list, which is kept as is, not
     * copied.
     */
    List dataList=new ArrayList();


    public Builder(FragmentActivity activity, List list) {
        super(activity);

        this.dataList = list;
        setContentView(R.layout.message_popup_view);

        // An empty list fails here with IndexOutOfBoundsException, and an element that is not a
        // Map fails with ClassCastException.
        Map map= (Map) dataList.get(0);
        // String.valueOf turns a missing key into the text "null" rather than failing.
        updateTitleAndContent(String.valueOf(map.get("title")),String.valueOf(map.get("content")));
        // With a single message, the button shows the read label from the start.
        if(dataList.size()==1){
            nextBtn.setText(alreadyReadText);
        }
        setAnimStyle(R.style.BottomAnimStyle);
        setGravity(Gravity.BOTTOM);
    }

    private void updateTitleAndContent(String title,String content) {

        titleView.setText(title);
        contentView.setText(content);

    }

    /**
     * The next button and the close image both come here. The switch tells them apart by id.
     */
    @OnClick({R.id.nextClickId,R.id.closeImgId})
    public void onViewClicked(View view) {
        view.getId();
        switch (view.getId()) {
            case R.id.closeImgId:
                // Closing marks only the message on screen as read. Later ones stay unread.
                AppHelper.markMessageRead(String.valueOf(((Map)(dataList.get(index))).get("id")),"1");
                dismiss();
                break;

            case R.id.nextClickId:
                // The message on screen is marked read before index moves on.
                AppHelper.markMessageRead(String.valueOf(((Map)(dataList.get(index))).get("id")),"1");
                // Example: with 3 messages, clicks at index 0 and 1 advance, and the second click
                // relabels the button. The click at index 2 dismisses.
                int max=index + 1;

                if(max==dataList.size()){
                    dismiss();
                }else{
                    // Runs only when index + 1 is below size, so index stays a valid position.
                    index++;
                    if((index + 1) ==dataList.size()){
                        nextBtn.setText(alreadyReadText);
                    }

                    // Reads the new message with the same keys the constructor uses for the first
                    // one.
                    Map map= (Map) dataList.get(index);
                    updateTitleAndContent(String.valueOf(map.get("title")),String.valueOf(map.get("content")));
                }

                break;
        }

    }

}
}
