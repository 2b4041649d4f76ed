/*
 * Tag picker. initTitleBar reads the already chosen tags and the selection limit from the intent,
 * sets up the flow layout and its adapter, and asks the presenter for hot tags. showHotTags merges
 * the server list with the chosen tags and marks which are checked. addTag validates typed text
 * before sending it, and onAddTag inserts the confirmed tag at the top and selects it, optionally
 * returning at once.
 */
package com.obdeno.qbaobei.mvp.view;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.obdeno.common.util.ValidationUtils;
import com.obdeno.qbaobei.R;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareAddTagReturn;
import com.obdeno.qbaobei.mvp.m.apimodel.bean.ShareGetHotTagsReturn;
import com.obdeno.qbaobei.mvp.presenter.SharePresenter3;
import com.obdeno.qbaobei.view.QbbToast;
import com.obdeno.qbaobei.view.tagview.FlowTagLayout;
import com.obdeno.qbaobei.view.tagview.TagAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加标签
 */

public class AddTagActivity extends BaseActivity implements AddTagView {

	public static String EXTRA_TAGS = "tags";

	public static String EXTRA_TAG_MAX = "tag_max";

	FlowTagLayout tagLayout;
	TagAdapter<ShareGetHotTagsReturn> tagAdapter;
	EditText tagInput;
	TextView saveView;
	SharePresenter3 tagPresenter;
	ArrayList<ShareGetHotTagsReturn> selectedTags = new ArrayList<>();
	/**
	 * Default cap of three selected tags, overridden by the EXTRA_TAG_MAX extra when present.
	 */
	private int maxTags = 3;
	/**
	 * When true, a tag confirmed in onAddTag ends the screen and returns selectedTags under
	 * EXTRA_TAGS with RESULT_OK.
	 */
	boolean returnOnAdd = false;

	@Override
	public void onAddTag(ShareAddTagReturn addTagReturn) {
		ShareGetHotTagsReturn newTag = new ShareGetHotTagsReturn();
		newTag.setTagId(addTagReturn.getTagId());
		newTag.setTagName(addTagReturn.getTagName());
		tagLayout.isOpenFirstChecked(checkedIndexes);
		tagAdapter.addTagFirstPosition(newTag);
		// Clicking the first child after inserting at position 0 selects the new tag through the
		// layout's normal selection path.
		tagLayout.getChildAt(0).performClick();// 默认选中新添加的第一个

		tagInput.getText().clear();
		if (returnOnAdd) {
			Intent rIntent = new Intent();
			rIntent.putExtra(EXTRA_TAGS, selectedTags);
			setResult(RESULT_OK, rIntent);
			finish();
		}
	}

	private final String firstTagName = "第一次";

	private List<ShareGetHotTagsReturn> allTags = new ArrayList<>();// 所有标签含已选择的
	/**
	 * 已经选择的标签index
	 */
	List<Integer> checkedIndexes = new ArrayList<>();

	/**
	 * 加载返回的热门标签并标记已选择的标签
	 * 
	 * @param tags 热门标签
	 */
	@Override
	public void showHotTags(List<ShareGetHotTagsReturn> tags) {

		if (ValidationUtils.isNotEmpty(selectedTags)) {
		}

		// 如果客户端数据有"第一次"标签，并且服务端数据没有
		boolean flag = false;
		for (int i = 0; i < tags.size(); i++) {
			if (tags.get(i).getTagName().equals(firstTagName)) {
				flag = true;
				break;
			}
		}
		// The chosen "第一次" tag is added before the server tags only when the server list lacks it,
		// so it lands at index 0.
		for (ShareGetHotTagsReturn tag : selectedTags) {
			if (tag.getTagName().equals(firstTagName)) {
				if (!flag) {
					allTags.add(tag);
				}
				break;
			}
		}
		allTags.addAll(tags);

		// 已选择的
		for (ShareGetHotTagsReturn tag : selectedTags) {
			// Indexes are matched by tagId against the merged list. For example, chosen [第一次 id 2,
			// B id 9] with server [A id 5, B id 9] gives allTags [第一次, A, B] and checkedIndexes
			// [0, 2].
			for (int i = 0; i < allTags.size(); i++) {

				ShareGetHotTagsReturn tag2 = allTags.get(i);
				if (tag.getTagId() == tag2.getTagId()) {
					checkedIndexes.add(i);
				}
			}

		}

		tagLayout.initCheckedTags(checkedIndexes);
		tagAdapter.onlyAddAll(allTags);
	}

	public void initTitleBar() {
		tagPresenter = new SharePresenter3(this);
		titleBar.setCenterTitle(getResources().getString(R.string.title_add_tag));
		titleBar.setRightTextView("保存");
		titleBar.getRightRl().setOnClickListener(new AddTagClickListener(this));

		// 获取已选择的标签
		if (getIntent() != null) {
			selectedTags = (ArrayList<ShareGetHotTagsReturn>) getIntent()
					.getSerializableExtra(EXTRA_TAGS);
		}
		// 请求热门标签数据
		tagPresenter.loadHotTags();

		tagAdapter = new TagAdapter<>(this);
		if (getIntent() != null) {
			maxTags = getIntent().getIntExtra(EXTRA_TAG_MAX, maxTags);
		}
		tagLayout.setMax(maxTags);// 设定最大选择数
		tagLayout.setTagCheckedMode(2);
		tagLayout.setAdapter(tagAdapter);
		// 标签的选择监听

		tagLayout.setOnTagSelectListener(new TagSelectListener(this));

		// 设置输入的监听
		tagInput.setOnEditorActionListener(new TagEditorActionListener(this));

		// 输入框监听
		tagInput.addTextChangedListener(new TagTextWatcher(this));
	}

	/**
	 * Returns false only for a name already in allTags; blank, over-long or rejected text shows a
	 * toast and still returns true, as does a sent request.
	 */
	boolean addTag(String inputStr) {
		if (ValidationUtils.isNotBlank(inputStr)) {
			// Length counts Java chars, so twelve Chinese characters pass and a thirteenth is
			// rejected.
			if (inputStr.length() > 12) {
				QbbToast.showToast("标签长度不能大于12个字符");
			} else if (inputStr.matches("[a-zA-Z0-9_\u4E00-\u9FA5]*")) {

				for (ShareGetHotTagsReturn tag : allTags) {
					if (inputStr.equals(tag.getTagName())) {
						QbbToast.showToast("添加标签存在");
						return false;
					}
				}

				MobclickAgent.onEvent(this, "Sendinfo_Tag_Click");
				tagPresenter.addTag(inputStr);
				return true;

			} else {
				QbbToast.showToast("您输入的标签包含非法字符，请输入正确的标签");
			}
		} else {
			QbbToast.showToast("请输入标签再添加");
		}
		return true;
	}
}
