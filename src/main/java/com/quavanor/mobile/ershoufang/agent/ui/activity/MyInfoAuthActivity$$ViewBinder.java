/*
 * Connects the authentication screen's layout to the sixteen view fields of MyInfoAuthActivity and
 * releases them again. ButterKnife.bind on the activity drives bind, which looks up each id in the
 * source and assigns the cast result to the matching package-visible field. unbind clears the same
 * sixteen fields so the activity no longer holds its views.
 */
package com.quavanor.mobile.ershoufang.agent.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.quavanor.mobile.ershoufang.agent.R;

public class MyInfoAuthActivity$$ViewBinder<T extends com.quavanor.mobile.ershoufang.agent.ui.activity.MyInfoAuthActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is a required one, so the first id that is absent from the inflated layout
     * makes ButterKnife throw, and the fields after it stay unassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each view is cast to its field's declared type
        // right after it is found.
        View view;
        // The quoted text names the target field. It is the description ButterKnife reports when
        // the id is missing or the cast fails.
        view = finder.findRequiredView(source, R.id.layout_id_pic, "field 'layoutPicId'");
        target.layoutPicId = finder.castView(view, R.id.layout_id_pic, "field 'layoutPicId'");
        view = finder.findRequiredView(source, R.id.layout_pro_pic, "field 'layoutPicPro'");
        target.layoutPicPro = finder.castView(view, R.id.layout_pro_pic, "field 'layoutPicPro'");
        view = finder.findRequiredView(source, R.id.layout_card_pic, "field 'layoutPicCard'");
        target.layoutPicCard = finder.castView(view, R.id.layout_card_pic, "field 'layoutPicCard'");
        view = finder.findRequiredView(source, R.id.rl_company_store, "field 'rlCompanyStore'");
        target.rlCompanyStore = finder.castView(view, R.id.rl_company_store, "field 'rlCompanyStore'");
        view = finder.findRequiredView(source, R.id.tv_company_store, "field 'tvCompanyStore'");
        target.tvCompanyStore = finder.castView(view, R.id.tv_company_store, "field 'tvCompanyStore'");
        view = finder.findRequiredView(source, R.id.et_personal_id, "field 'etIdNum'");
        target.etIdNum = finder.castView(view, R.id.et_personal_id, "field 'etIdNum'");
        view = finder.findRequiredView(source, R.id.et_real_name, "field 'etRealName'");
        target.etRealName = finder.castView(view, R.id.et_real_name, "field 'etRealName'");
        view = finder.findRequiredView(source, R.id.btn_commit_id_auth, "field 'btnCommit'");
        target.btnCommit = finder.castView(view, R.id.btn_commit_id_auth, "field 'btnCommit'");
        view = finder.findRequiredView(source, R.id.tv_id_img, "field 'tvImgId'");
        target.tvImgId = finder.castView(view, R.id.tv_id_img, "field 'tvImgId'");
        view = finder.findRequiredView(source, R.id.tv_card_img, "field 'tvImgCard'");
        target.tvImgCard = finder.castView(view, R.id.tv_card_img, "field 'tvImgCard'");
        view = finder.findRequiredView(source, R.id.tv_head_img, "field 'tvImgHead'");
        target.tvImgHead = finder.castView(view, R.id.tv_head_img, "field 'tvImgHead'");
        view = finder.findRequiredView(source, R.id.iv_head_img, "field 'ivImgHead'");
        target.ivImgHead = finder.castView(view, R.id.iv_head_img, "field 'ivImgHead'");
        view = finder.findRequiredView(source, R.id.tv_fail_reason, "field 'tvFailReason'");
        target.tvFailReason = finder.castView(view, R.id.tv_fail_reason, "field 'tvFailReason'");
        view = finder.findRequiredView(source, R.id.layout_auth, "field 'layoutAuth'");
        target.layoutAuth = finder.castView(view, R.id.layout_auth, "field 'layoutAuth'");
        view = finder.findRequiredView(source, R.id.layout_auth_failed, "field 'layoutAuthFailed'");
        target.layoutAuthFailed = finder.castView(view, R.id.layout_auth_failed, "field 'layoutAuthFailed'");
        view = finder.findRequiredView(source, R.id.btn_reauth, "field 'btnReauth'");
        target.btnReauth = finder.castView(view, R.id.btn_reauth, "field 'btnReauth'");
    }

    /**
     * Nulls exactly the fields that bind assigned. A field added to bind must also be cleared
     * here, or the activity keeps holding that view.
     */
    @Override
    public void unbind(T target) {
        target.layoutPicId = null;
        target.layoutPicPro = null;
        target.layoutPicCard = null;
        target.rlCompanyStore = null;
        target.tvCompanyStore = null;
        target.etIdNum = null;
        target.etRealName = null;
        target.btnCommit = null;
        target.tvImgId = null;
        target.tvImgCard = null;
        target.tvImgHead = null;
        target.ivImgHead = null;
        target.tvFailReason = null;
        target.layoutAuth = null;
        target.layoutAuthFailed = null;
        target.btnReauth = null;
    }
}
