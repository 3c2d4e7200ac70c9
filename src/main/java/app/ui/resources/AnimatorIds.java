/*
 * Holds fixed integer identifiers as public static final int fields that other code reads by name.
 * The values rise by one in declaration order from 2130837504 to 2130837523, with no gaps and no
 * repeats. Four fields are assigned in the static block instead of inline, which makes them
 * ordinary static finals rather than compile-time constants.
 */
package app.ui.resources;

public final class AnimatorIds {

    public static final int design_appbar_state_list_animator = 2130837504;
    /**
     * Blank final that the static block assigns, so it cannot serve as a switch case label or
     * annotation value, and other classes read it at run time instead of inlining it.
     */
    public static final int design_fab_hide_motion_spec;
    public static final int design_fab_show_motion_spec;
    public static final int linear_indeterminate_line1_head_interpolator = 2130837507;
    public static final int linear_indeterminate_line1_tail_interpolator = 2130837508;
    public static final int linear_indeterminate_line2_head_interpolator = 2130837509;
    public static final int linear_indeterminate_line2_tail_interpolator = 2130837510;
    public static final int mtrl_btn_state_list_anim = 2130837511;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837512;
    public static final int mtrl_card_state_list_anim = 2130837513;
    public static final int mtrl_chip_state_list_anim = 2130837514;
    public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837515;
    public static final int mtrl_extended_fab_change_size_expand_motion_spec = 2130837516;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837517;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837518;
    public static final int mtrl_extended_fab_state_list_animator = 2130837519;
    public static final int mtrl_fab_hide_motion_spec = 2130837520;
    public static final int mtrl_fab_show_motion_spec = 2130837521;
    public static final int mtrl_fab_transformation_sheet_collapse_spec;
    public static final int mtrl_fab_transformation_sheet_expand_spec;

    static {
        // Each blank final must be assigned exactly once here or the class does not compile. The
        // values keep the sequence: for example, 2130837505 lies between
        // design_appbar_state_list_animator (2130837504) and
        // linear_indeterminate_line1_head_interpolator (2130837507).
        design_fab_hide_motion_spec = 2130837505;
        design_fab_show_motion_spec = 2130837506;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837522;
        mtrl_fab_transformation_sheet_expand_spec = 2130837523;
    }

}
