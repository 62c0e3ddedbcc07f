/*
 * Holds typed references to the views of the fragment_mine layout so callers can reach them
 * without their own lookups. The static inflate method inflates that layout with no parent, then
 * looks up each required child by ID in a fixed order. Only when every lookup succeeds does it
 * pass the found views to the private constructor, which stores them in final public fields. Four
 * views (frameLayout, ivBg, ivEditBg, llDiamonds) must be present but get no field. A missing view
 * stops the chain and raises a NullPointerException naming that ID, and getRoot hands back the
 * inflated ConstraintLayout.
 */
package com.pelnonor.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelnonor.baseswago.cusview.BoldTextView;
import com.pelnonor.baseswago.cusview.MediumTextView;
import com.pelnonor.baseswago.cusview.RegularTextView;
import com.pelnonor.baseswago.cusview.PelnonorLevelView;
import com.pelnonor.home.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
    /**
     * From R.id.ivAvatar, which must be a CircleImageView; this and the other public fields are
     * set once by the constructor and are not null once inflate has returned.
     */
    @NonNull
    public final CircleImageView avatar;

    /**
     * From R.id.ivCrown; like cup and vip it is typed as a plain ImageView, so any ImageView
     * subclass in the layout also passes the cast in inflate.
     */
    @NonNull
    public final ImageView crown;

    /**
     * From R.id.ivCup.
     */
    @NonNull
    public final ImageView cup;

    /**
     * From R.id.ivVip, looked up after the unstored ivEditBg.
     */
    @NonNull
    public final ImageView vip;

    /**
     * From R.id.llCoin; the neighbouring R.id.llDiamonds is looked up too but has no field, so of
     * that group only diamondsText can be reached here.
     */
    @NonNull
    public final LinearLayout coinLayout;

    /**
     * From R.id.llFans.
     */
    @NonNull
    public final LinearLayout fansLayout;

    /**
     * From R.id.llFollow.
     */
    @NonNull
    public final LinearLayout followLayout;

    /**
     * From R.id.svgAvatar, which must be an SVGAImageView; the field name reverses the ID's word
     * order, so search for the ID, not the field name, in the layout.
     */
    @NonNull
    public final SVGAImageView avatarSvga;

    /**
     * From R.id.tvAgent; despite the tv prefix the view must be an ImageView, the same type
     * ItemSearchBinding expects for that ID.
     */
    @NonNull
    public final ImageView agentIcon;

    /**
     * From R.id.tvBlackList.
     */
    @NonNull
    public final MediumTextView blackListText;

    /**
     * From R.id.tvCoin, the text inside or beside the llCoin group.
     */
    @NonNull
    public final MediumTextView coinText;

    /**
     * From R.id.tvCustomService.
     */
    @NonNull
    public final MediumTextView customServiceText;

    /**
     * From R.id.tvDiamonds; the only stored view tied to the unstored llDiamonds.
     */
    @NonNull
    public final MediumTextView diamondsText;

    /**
     * From R.id.tvEdit; it is typed MediumTextView, not android.widget.EditText.
     */
    @NonNull
    public final MediumTextView editText;

    /**
     * From R.id.tvFansNum.
     */
    @NonNull
    public final MediumTextView fansNumText;

    /**
     * From R.id.tvFollowNum.
     */
    @NonNull
    public final MediumTextView followNumText;

    /**
     * From R.id.tvID with capital ID; ItemSearchBinding checks R.id.tvId, a different resource, so
     * the two spellings are not interchangeable.
     */
    @NonNull
    public final RegularTextView idText;

    /**
     * From R.id.tvLevelView; the view must be a PelnonorLevelView.
     */
    @NonNull
    public final PelnonorLevelView levelView;

    /**
     * From R.id.tvModifyPassword.
     */
    @NonNull
    public final MediumTextView modifyPasswordText;

    /**
     * From R.id.tvName, which must be a BoldTextView here, while ItemSearchBinding expects a
     * MediumTextView for the same ID.
     */
    @NonNull
    public final BoldTextView nameText;

    /**
     * From R.id.tvOfficial; the only field typed as plain TextView, so any TextView subclass
     * satisfies it.
     */
    @NonNull
    public final TextView officialText;

    /**
     * From R.id.tvRoomManager.
     */
    @NonNull
    public final MediumTextView roomManagerText;

    /**
     * From R.id.tvSetting.
     */
    @NonNull
    public final MediumTextView settingText;

    /**
     * From R.id.tvXLevel; this and the next four fields come from IDs with a tvX prefix and all
     * must be RegularTextView.
     */
    @NonNull
    public final RegularTextView xLevelText;

    /**
     * From R.id.tvXStore.
     */
    @NonNull
    public final RegularTextView xStoreText;

    /**
     * From R.id.tvXTaskCenter.
     */
    @NonNull
    public final RegularTextView xTaskCenterText;

    /**
     * From R.id.tvXTopUp.
     */
    @NonNull
    public final RegularTextView xTopUpText;

    /**
     * From R.id.tvXWithdrawal.
     */
    @NonNull
    public final RegularTextView xWithdrawalText;

    /**
     * From R.id.tvXoutfit, whose lower-case o differs from the field name; renaming either the ID
     * or the layout entry means updating the R.id reference in inflate too.
     */
    @NonNull
    public final RegularTextView xOutfitText;
    /**
     * The inflated layout root, exposed only through getRoot; inflate casts the root to
     * ConstraintLayout without a check, so the layout's root element must be one.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Private, so inflate is the only way to build an instance. Arguments are positional, and ten
     * of them are MediumTextView and seven RegularTextView, so swapping two in the call at the end
     * of inflate compiles but wires the wrong views to the fields.
     */
    private FragmentMineBinding(@NonNull ConstraintLayout root, @NonNull CircleImageView avatar,
            @NonNull ImageView crown, @NonNull ImageView cup, @NonNull ImageView vip,
            @NonNull LinearLayout coinLayout, @NonNull LinearLayout fansLayout,
            @NonNull LinearLayout followLayout, @NonNull SVGAImageView avatarSvga,
            @NonNull ImageView agentIcon, @NonNull MediumTextView blackListText,
            @NonNull MediumTextView coinText, @NonNull MediumTextView customServiceText,
            @NonNull MediumTextView diamondsText, @NonNull MediumTextView editText,
            @NonNull MediumTextView fansNumText, @NonNull MediumTextView followNumText,
            @NonNull RegularTextView idText, @NonNull PelnonorLevelView levelView,
            @NonNull MediumTextView modifyPasswordText, @NonNull BoldTextView nameText,
            @NonNull TextView officialText, @NonNull MediumTextView roomManagerText,
            @NonNull MediumTextView settingText, @NonNull RegularTextView xLevelText,
            @NonNull RegularTextView xStoreText, @NonNull RegularTextView xTaskCenterText,
            @NonNull RegularTextView xTopUpText, @NonNull RegularTextView xWithdrawalText,
            @NonNull RegularTextView xOutfitText) {
        // No null checks here; inflate has already checked each child it passes.
        this.root = root;
        this.avatar = avatar;
        this.crown = crown;
        this.cup = cup;
        this.vip = vip;
        this.coinLayout = coinLayout;
        this.fansLayout = fansLayout;
        this.followLayout = followLayout;
        this.avatarSvga = avatarSvga;
        this.agentIcon = agentIcon;
        this.blackListText = blackListText;
        this.coinText = coinText;
        this.customServiceText = customServiceText;
        this.diamondsText = diamondsText;
        this.editText = editText;
        this.fansNumText = fansNumText;
        this.followNumText = followNumText;
        this.idText = idText;
        this.levelView = levelView;
        this.modifyPasswordText = modifyPasswordText;
        this.nameText = nameText;
        this.officialText = officialText;
        this.roomManagerText = roomManagerText;
        this.settingText = settingText;
        this.xLevelText = xLevelText;
        this.xStoreText = xStoreText;
        this.xTaskCenterText = xTaskCenterText;
        this.xTopUpText = xTopUpText;
        this.xWithdrawalText = xWithdrawalText;
        this.xOutfitText = xOutfitText;
    }

    /**
     * Returns the same root instance on every call: the top of the tree inflate built, which holds
     * all the views in the fields.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * The only overload, with no parent parameter, so the layout is always inflated standalone and
     * the caller must attach getRoot() itself.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout_ attributes on the root element
        // are not turned into LayoutParams here; the container that later adds the root supplies
        // them.
        View view = inflater.inflate(R.layout.fragment_mine, null, false);
        // id always holds the ID being looked up, so when a lookup fails the throw after the chain
        // reports exactly that one; for example, if ivCup is missing, id is R.id.ivCup and no
        // later ID is tried.
        int id = R.id.frameLayout;
        // R.id.frameLayout must exist below the root as a ConstraintLayout but is not stored. The
        // generic result of findChildViewById is cast to the local's type, so a view of another
        // type throws ClassCastException rather than reaching the missing-view message.
        ConstraintLayout frameLayout = ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.ivAvatar;
            CircleImageView avatar = ViewBindings.findChildViewById(view, id);
            if (avatar != null) {
                id = R.id.ivBg;
                // ivBg is required but kept only as a local; change its type or ID only together
                // with the layout.
                ImageView ivBg = ViewBindings.findChildViewById(view, id);
                if (ivBg != null) {
                    id = R.id.ivCrown;
                    ImageView crown = ViewBindings.findChildViewById(view, id);
                    if (crown != null) {
                        id = R.id.ivCup;
                        ImageView cup = ViewBindings.findChildViewById(view, id);
                        if (cup != null) {
                            id = R.id.ivEditBg;
                            // ivEditBg is required but, like ivBg, gets no field.
                            ImageView ivEditBg = ViewBindings.findChildViewById(view, id);
                            if (ivEditBg != null) {
                                id = R.id.ivVip;
                                ImageView vip = ViewBindings.findChildViewById(view, id);
                                if (vip != null) {
                                    id = R.id.llCoin;
                                    LinearLayout coinLayout = ViewBindings.findChildViewById(view, id);
                                    if (coinLayout != null) {
                                        id = R.id.llDiamonds;
                                        // llDiamonds is required but not stored; only diamondsText
                                        // from this group reaches the binding.
                                        LinearLayout llDiamonds = ViewBindings.findChildViewById(view, id);
                                        if (llDiamonds != null) {
                                            id = R.id.llFans;
                                            LinearLayout fansLayout = ViewBindings.findChildViewById(view, id);
                                            if (fansLayout != null) {
                                                id = R.id.llFollow;
                                                LinearLayout followLayout = ViewBindings.findChildViewById(view, id);
                                                if (followLayout != null) {
                                                    id = R.id.svgAvatar;
                                                    // The SVGA view is only found and stored; nothing
                                                    // here loads or starts an animation.
                                                    SVGAImageView avatarSvga = ViewBindings.findChildViewById(view, id);
                                                    if (avatarSvga != null) {
                                                        id = R.id.tvAgent;
                                                        ImageView agentIcon = ViewBindings.findChildViewById(view, id);
                                                        if (agentIcon != null) {
                                                            id = R.id.tvBlackList;
                                                            MediumTextView blackListText = ViewBindings.findChildViewById(view, id);
                                                            if (blackListText != null) {
                                                                id = R.id.tvCoin;
                                                                MediumTextView coinText = ViewBindings.findChildViewById(view, id);
                                                                if (coinText != null) {
                                                                    id = R.id.tvCustomService;
                                                                    MediumTextView customServiceText = ViewBindings.findChildViewById(view, id);
                                                                    if (customServiceText != null) {
                                                                        id = R.id.tvDiamonds;
                                                                        MediumTextView diamondsText = ViewBindings.findChildViewById(view, id);
                                                                        if (diamondsText != null) {
                                                                            id = R.id.tvEdit;
                                                                            MediumTextView editText = ViewBindings.findChildViewById(view, id);
                                                                            if (editText != null) {
                                                                                id = R.id.tvFansNum;
                                                                                MediumTextView fansNumText = ViewBindings.findChildViewById(view, id);
                                                                                if (fansNumText != null) {
                                                                                    id = R.id.tvFollowNum;
                                                                                    MediumTextView followNumText = ViewBindings.findChildViewById(view, id);
                                                                                    if (followNumText != null) {
                                                                                        id = R.id.tvID;
                                                                                        RegularTextView idText = ViewBindings.findChildViewById(view, id);
                                                                                        if (idText != null) {
                                                                                            id = R.id.tvLevelView;
                                                                                            PelnonorLevelView levelView = ViewBindings.findChildViewById(view, id);
                                                                                            if (levelView != null) {
                                                                                                id = R.id.tvModifyPassword;
                                                                                                MediumTextView modifyPasswordText = ViewBindings.findChildViewById(view, id);
                                                                                                if (modifyPasswordText != null) {
                                                                                                    id = R.id.tvName;
                                                                                                    BoldTextView nameText = ViewBindings.findChildViewById(view, id);
                                                                                                    if (nameText != null) {
                                                                                                        id = R.id.tvOfficial;
                                                                                                        TextView officialText = ViewBindings.findChildViewById(view, id);
                                                                                                        if (officialText != null) {
                                                                                                            id = R.id.tvRoomManager;
                                                                                                            MediumTextView roomManagerText = ViewBindings.findChildViewById(view, id);
                                                                                                            if (roomManagerText != null) {
                                                                                                                id = R.id.tvSetting;
                                                                                                                MediumTextView settingText = ViewBindings.findChildViewById(view, id);
                                                                                                                if (settingText != null) {
                                                                                                                    id = R.id.tvXLevel;
                                                                                                                    RegularTextView xLevelText = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (xLevelText != null) {
                                                                                                                        id = R.id.tvXStore;
                                                                                                                        RegularTextView xStoreText = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (xStoreText != null) {
                                                                                                                            id = R.id.tvXTaskCenter;
                                                                                                                            RegularTextView xTaskCenterText = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (xTaskCenterText != null) {
                                                                                                                                id = R.id.tvXTopUp;
                                                                                                                                RegularTextView xTopUpText = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (xTopUpText != null) {
                                                                                                                                    id = R.id.tvXWithdrawal;
                                                                                                                                    RegularTextView xWithdrawalText = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (xWithdrawalText != null) {
                                                                                                                                        id = R.id.tvXoutfit;
                                                                                                                                        // Last lookup in the chain. Adding a required view
                                                                                                                                        // means adding another nested check and a matching
                                                                                                                                        // constructor parameter and field, with the argument
                                                                                                                                        // placed at the same position in the call below.
                                                                                                                                        RegularTextView xOutfitText = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (xOutfitText != null) {
                                                                                                                                            // Reached only when all 33 lookups found a view; 29
                                                                                                                                            // of them are passed on, and the unchecked root cast
                                                                                                                                            // fails with ClassCastException if the layout's root
                                                                                                                                            // is not a ConstraintLayout.
                                                                                                                                            return new FragmentMineBinding(
                                                                                                                                                    (ConstraintLayout) view,
                                                                                                                                                    avatar,
                                                                                                                                                    crown,
                                                                                                                                                    cup,
                                                                                                                                                    vip,
                                                                                                                                                    coinLayout,
                                                                                                                                                    fansLayout,
                                                                                                                                                    followLayout,
                                                                                                                                                    avatarSvga,
                                                                                                                                                    agentIcon,
                                                                                                                                                    blackListText,
                                                                                                                                                    coinText,
                                                                                                                                                    customServiceText,
                                                                                                                                                    diamondsText,
                                                                                                                                                    editText,
                                                                                                                                                    fansNumText,
                                                                                                                                                    followNumText,
                                                                                                                                                    idText,
                                                                                                                                                    levelView,
                                                                                                                                                    modifyPasswordText,
                                                                                                                                                    nameText,
                                                                                                                                                    officialText,
                                                                                                                                                    roomManagerText,
                                                                                                                                                    settingText,
                                                                                                                                                    xLevelText,
                                                                                                                                                    xStoreText,
                                                                                                                                                    xTaskCenterText,
                                                                                                                                                    xTopUpText,
                                                                                                                                                    xWithdrawalText,
                                                                                                                                                    xOutfitText);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns the last id tried into its
        // full package:type/entry name for the message.
        String missingId = view.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers of inflate are not forced to catch it, and
        // a layout lacking a view fails at inflation rather than at first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
