/*
 * Runs an in-game editor where the user drags, resizes and snaps four square slots and a list of
 * image elements, then writes them back as fractions of the screen size. method_25426 turns the
 * stored fractions from SlotLayoutConfig and GifConfig into pixel working copies, and every later
 * edit only touches those copies. saveSlotsToLayout converts them back, saves both configs and
 * notifies the host and image HUD, and it runs on method_25419, on method_25410 and on the back
 * button. A side panel slides in from the right edge and holds toggles, an opacity slider,
 * grid-step choices and the element list with its URL field. The press, drag and release handlers
 * share the drag fields, so each drag starts on a press and ends on a release.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;

/**
 * editingIndex works as a mode switch for the whole screen: -2 means no URL is being edited, -1
 * means a new element is being added, and 0 or more is the index of an existing element whose URL
 * is open in the field.
 */
@Environment(EnvType.CLIENT)
public class HudEditorScreen extends class_437 {

    /**
     * Side of the square grab zone at the bottom-right corner of each slot and element; press
     * handling tests this zone before the body, so a press inside it resizes instead of moving.
     */
    private static final int HANDLE_SIZE      = 5;
    private static final int ELEMENT_MIN_SIZE = 16;
    /**
     * Upper clamp for slot size while resizing; elements are clamped at 512 instead.
     */
    private static final int MAX_SLOT_SIZE    = 80;

    private final class_437 parentScreen;
    private final HudEditorHost host;
    private final SlotLayoutConfig layout;
    private boolean hudEnabled;

    /**
     * Slot positions and sizes in screen pixels, indexed 0..3 to match SLOT_COUNT; they convert to
     * and from fractions only in method_25426, loadSlotsFromLayout and saveSlotsToLayout.
     */
    private final float[] slotX    = new float[4];
    private final float[] slotY    = new float[4];
    private final int[]   slotSize = new int[4];
    private int opacityPercent = 75;

    /**
     * Index of the slot being dragged, or -1 when none; slotResizing picks between moving and
     * resizing for that drag.
     */
    private int     dragSlot        = -1;
    private boolean slotResizing    = false;
    /**
     * Mouse position and slot origin or size captured at press time; drag deltas are always
     * measured from these, not from the previous frame, so rounding and snapping never pile up.
     */
    private double  slotDragStartX, slotDragStartY;
    private float   slotDragOriginX, slotDragOriginY;
    private int     slotDragSize;

    /**
     * Set only by a press on the slider; the bar's x and width are captured with it so a drag
     * keeps working even after the pointer leaves the bar.
     */
    private boolean draggingOpacity = false;
    private int     opacityBarX     = 0;
    private int     opacityBarWidth = 0;

    private final ImageLayoutHud imageHud;
    private final GifConfig elementList;
    /**
     * Working copy of the image entries in pixel units, built in method_25426 from new GifEntry
     * objects, so changes reach elementList only through saveSlotsToLayout.
     */
    private List<GifConfig.GifEntry> elements;
    /**
     * Index of the element under an active drag, or -1; release resets it, so the yellow outline
     * in drawElements shows only while the mouse button is held.
     */
    private int selectedElement = -1;

    /**
     * Same press-time capture scheme as the slot drag fields, with the original width and height
     * kept so a resize can hold the aspect ratio.
     */
    private boolean elementResizing = false;
    private double  elementDragStartX, elementDragStartY;
    private float   elementOriginX, elementOriginY;
    private float   elementOriginWidth, elementOriginHeight;

    /**
     * Starts at -2, so the panel opens idle with the URL field hidden.
     */
    private int editingIndex = -2;

    /**
     * Starts at decode(42), the same value that selectElement, deselectElement and a successful
     * commitUrl put back.
     */
    private String statusMessage = XorStringTable.decode(42);

    /**
     * Pixel scroll of the element list, clamped to 0..max by method_25401 and again on each
     * drawPanel.
     */
    private int scrollOffset = 0;

    private static final int PANEL_WIDTH  = 180;
    private static final int PANEL_MARGIN = 10;
    private static final int ROW_HEIGHT   = 22;
    private static final float MIN_ELEMENT_DRAG_SIZE = 16f;
    private boolean panelOpen     = false;
    /**
     * Animation value from 0 (hidden) to 1 (fully open); drawing, hover and clicks are gated by
     * thresholds on it (0.01, 0.5, 0.95, 0.98).
     */
    private float   panelProgress = 0f;
    private long    lastFrameTime = 0L;

    private class_342 urlField;
    /**
     * Turns on the visible grid and rounds both slot and element drags to gridStep, which replaces
     * point snapping while it is on.
     */
    private boolean slotSnapEnabled = false;

    private int gridStep = 16;
    private static final int[] GRID_STEPS = {2, 4, 8, 16, 32};
    private static final int GRID_STEP_COUNT = 4;

    /**
     * Screen coordinate of the current snap line on each axis, or -1 when there is none; set
     * during drags and cleared on release.
     */
    private int snapGuideX = -1;
    private int snapGuideY = -1;

    private static final int SLOT_COUNT = 4;

    private static final int FIELD_HEIGHT = 14;
    private static final int TOGGLE_WIDTH = 30;

    private static final int FOOTER_BUTTON_Y = 48;
    private static final int FOOTER_OFFSET = 64;
    private static final int SLIDER_Y = 74;
    private static final int LABEL_Y = 88;
    private static final int GRID_LABEL_Y = 96;
    private static final int GRID_STEP_ROW_Y = 112;
    private static final int SECTION_Y = 130;
    private static final int LIST_TOP = 146;

    private static final int LABEL_HEIGHT = 14;
    private static final int SAVE_BUTTON_WIDTH = 56;
    private static final int BACK_BUTTON_WIDTH = 40;
    private static final int FOOTER_GAP_Y = 18;
    private static final int FOOTER_ROW_Y = 36;
    private static final int FOOTER_STATUS_Y = 68;

    private static final int SLOT_LABEL_WIDTH = 54;
    private static final int SLOT_BUTTON_WIDTH = 30;
    private static final int BUTTON_MARGIN = 6;

    /**
     * Share of the smaller screen side that a newly added image may fill when it is first sized.
     */
    private static final float SCREEN_FRACTION = 0.20f;

    /**
     * hudEnabled is read once here from ToggleUtil.bothEnabled using the host and the image HUD,
     * and it is written back only when the toggle is clicked.
     */
    public HudEditorScreen(HudEditorHost host, ImageLayoutHud imageHud,
                           class_437 parentScreen) {
        super(class_2561.method_43470(XorStringTable.decode(309)));
        this.host       = host;
        this.layout     = host.getLayout();
        this.imageHud   = imageHud;
        this.elementList = imageHud.getLayout();
        this.parentScreen = parentScreen;
        this.hudEnabled   = loadHudEnabled();
    }

    /**
     * Rebuilds all pixel state from the stored fractions; the y position and the slot size both
     * scale by field_22790, so a slot stays square. If layout.positioned is false, the stored
     * values are dropped for the defaults from loadSlotsFromLayout, and that also resets opacity
     * to 75.
     */
    @Override
    protected void method_25426() {
        for (int i = 0; i < SLOT_COUNT; i++) {
            slotX[i]    =  layout.slots[i].relX  * this.field_22789;
            slotY[i]    =  layout.slots[i].relY  * this.field_22790;
            slotSize[i] = Math.round(layout.slots[i].relSize   * this.field_22790);
        }
        opacityPercent = layout.slotAlpha;
        if (!layout.positioned) loadSlotsFromLayout();

        // Each entry is copied field by field into a new object and scaled to pixels, so a later
        // clear in saveSlotsToLayout cannot touch the working list.
        elements = new ArrayList<>();
        for (GifConfig.GifEntry r : elementList.gifs) {
            GifConfig.GifEntry c = new GifConfig.GifEntry();
            c.url       = r.url;
            c.relX      = r.relX  * this.field_22789;
            c.relY      = r.relY  * this.field_22790;
            c.relWidth  = r.relWidth * this.field_22789;
            c.relHeight = r.relHeight * this.field_22790;
            elements.add(c);
        }

        // The field starts past the right edge and hidden; method_25394 moves it into the panel
        // and sets its visibility on every frame, and 512 is passed to method_1880.
        urlField = new class_342(this.field_22793, field_22789 + PANEL_MARGIN, field_22790 - 54, 164, FIELD_HEIGHT, class_2561.method_43473());
        urlField.method_1880(512);
        urlField.method_1862(false);
        this.method_37063(urlField);
    }

    /**
     * Left edge of the panel: field_22789 minus the visible share of PANEL_WIDTH, e.g. 1280 -
     * 180*0.5 = 1190 when half open.
     */
    private int panelX() {
        return field_22789 - (int)(PANEL_WIDTH * panelProgress);
    }

    /**
     * While a URL is being edited the panel is forced open. Otherwise it opens when the pointer
     * enters the rightmost 10 px and closes only when it moves left of the full panel width, so
     * between those edges it keeps its last state and does not flicker.
     */
    private void updatePanelOpen(int mouseX) {
        if (editingIndex >= -1) { panelOpen = true; return; }
        if (mouseX >= field_22789 - PANEL_MARGIN) panelOpen = true;
        if (mouseX < field_22789 - PANEL_WIDTH)   panelOpen = false;
    }

    /**
     * Eases panelProgress toward 0 or 1 at a rate set by frame time, then snaps it to the end
     * value near the ends. Example: opening from 0 with a 16 ms frame gives 16*0.016 = 0.256, so
     * progress becomes 0.256.
     */
    private void updatePanelProgress() {
        long now = System.currentTimeMillis();
        // The very first frame has no previous timestamp, so dt is 0 and nothing moves on it.
        float dt = lastFrameTime > 0 ? (now - lastFrameTime) / 1000f : 0f;
        lastFrameTime = now;
        // Capping dt at 0.1 s keeps a long stall from overshooting; together with the min(1, ...)
        // factor the step never passes the target.
        dt = Math.min(dt, 0.1f);
        float tgt = panelOpen ? 1f : 0f;
        panelProgress += (tgt - panelProgress) * Math.min(1f, 16f * dt);
        // Without these snaps the curve would only approach 0 or 1, and checks such as progress >=
        // 0.95 or the < 0.98 tab test could stay unsettled.
        if (panelProgress < 0.005f) panelProgress = 0f;
        if (panelProgress > 0.995f) panelProgress = 1f;
    }

    /**
     * When a URL is being edited the list stops 78 px above the bottom to leave room for the
     * status line, label and OK and cancel buttons; otherwise it runs to 6 px above the bottom.
     */
    private int listBottom(boolean expanded) {
        return expanded ? field_22790 - FOOTER_STATUS_Y - 10 : field_22790 - 6;
    }

    /**
     * Index -1 opens the field for a new element with the decode(42) text; a valid index loads
     * that element's URL. The field is given focus so typing goes straight into it.
     */
    private void selectElement(int index) {
        editingIndex = index;
        statusMessage = XorStringTable.decode(42);
        urlField.method_1852(index >= 0 && index < elements.size() ? elements.get(index).url : XorStringTable.decode(42));
        this.method_25395(urlField);
    }

    /**
     * Returns to the idle state without touching any element.
     */
    private void deselectElement() {
        editingIndex = -2;
        statusMessage = XorStringTable.decode(42);
        urlField.method_1862(false);
    }

    /**
     * Checks the trimmed text and either adds a new element (editingIndex -1) or replaces an
     * existing URL, then leaves edit mode. On a failed prefix check it sets an error message and
     * returns early, so the field stays open for correction.
     */
    private void commitUrl() {
        String typed = urlField.method_1882().trim();
        if (!typed.startsWith(XorStringTable.decode(60))) {
            statusMessage = XorStringTable.decode(310);
            return;
        }
        statusMessage = XorStringTable.decode(42);
        // A new entry first sits near the center with no size set; its real size and position
        // arrive in the image callback.
        if (editingIndex == -1) {
            GifConfig.GifEntry entry = new GifConfig.GifEntry();
            entry.url   = typed;
            entry.relX  = field_22789 / 2f - 64f;
            entry.relY  = field_22790 / 2f - 64f;
            elements.add(entry);
            // The callback scales the image so its larger side fits in 20% of the smaller screen
            // side, never enlarges it, enforces a 16 px minimum and centers it. Example: a
            // 1280x720 screen gives maxSize 144, and a 300x150 icon gives scale min(1, 0.48, 0.96)
            // = 0.48, so it becomes 144x72 at (568, 324).
            imageHud.requestImage(typed, icon -> {
                int maxSize = (int)(Math.min(field_22789, field_22790) * SCREEN_FRACTION);
                float scale = Math.min(1f, Math.min((float) maxSize / icon.width, (float) maxSize / icon.height));
                entry.relWidth  = Math.max(ELEMENT_MIN_SIZE, icon.width  * scale);
                entry.relHeight = Math.max(ELEMENT_MIN_SIZE, icon.height * scale);
                entry.relX = Math.max(0, Math.min(field_22789 - entry.relWidth, field_22789 / 2f - entry.relWidth / 2f));
                entry.relY = Math.max(0, Math.min(field_22790 - entry.relHeight, field_22790 / 2f - entry.relHeight / 2f));
            });
        } else if (editingIndex >= 0 && editingIndex < elements.size()) {
            // An existing element keeps its size and position; the image request here passes a
            // null callback, so no resize happens.
            elements.get(editingIndex).url = typed;
            imageHud.requestImage(typed, null);
        }
        // Both branches end in the idle state; an out-of-range index only leaves edit mode.
        editingIndex = -2;
        urlField.method_1862(false);
    }

    /**
     * An index outside the list is ignored, so a stale row index does nothing.
     */
    private void removeElement(int index) {
        if (index >= 0 && index < elements.size()) elements.remove(index);
    }

    /**
     * Resets slot pixel positions and sizes from SlotLayoutConfig's per-index defaults and opacity
     * to 75; elements are left unchanged. It is reached from method_25426 when the layout is not
     * positioned, and from the reset button in the panel.
     */
    private void loadSlotsFromLayout() {
        for (int i = 0; i < SLOT_COUNT; i++) {
            slotX[i]    =  SlotLayoutConfig.getRelX(i)  * this.field_22789;
            slotY[i]    =  SlotLayoutConfig.getRelY(i)  * this.field_22790;
            slotSize[i] = Math.round(SlotLayoutConfig.getRelSize(i)   * this.field_22790);
        }
        opacityPercent = 75;
    }

    /**
     * Turns the pixel working copies back into fractions of field_22789 and field_22790, saves the
     * slot layout and marks it positioned, then rebuilds elementList.gifs from new objects and
     * saves and reloads it. Slot size divides by field_22790 to match how method_25426 scaled it.
     */
    private void saveSlotsToLayout() {
        for (int i = 0; i < SLOT_COUNT; i++) {
            layout.slots[i].relX    =  slotX[i]    / this.field_22789;
            layout.slots[i].relY    =  slotY[i]    / this.field_22790;
            layout.slots[i].relSize = slotSize[i] / (float)  this.field_22790;
        }
        layout.slotAlpha = opacityPercent;
        layout.positioned = true;
        layout.save();
        host.onLayoutSaved();
        // The stored list is cleared and refilled in the working list's order, so removals and
        // additions both persist.
        elementList.gifs.clear();
        for (GifConfig.GifEntry e : elements) {
            GifConfig.GifEntry r = new GifConfig.GifEntry();
            r.url    = e.url;
            r.relX   = e.relX   / this.field_22789;
            r.relY   = e.relY   / this.field_22790;
            r.relWidth  = e.relWidth  / this.field_22789;
            r.relHeight = e.relHeight / this.field_22790;
            elementList.gifs.add(r);
        }
        elementList.save();
        imageHud.reloadLayout();
    }

    /**
     * The HUD counts as enabled only when ToggleUtil.bothEnabled reports so for the host and the
     * image HUD together.
     */
    private boolean loadHudEnabled() {
        return ToggleUtil.bothEnabled(host, imageHud);
    }

    /**
     * Writes one flag to both the host and the image HUD through ToggleUtil.setBoth.
     */
    private void saveHudEnabled(boolean value) {
        ToggleUtil.setBoth(host, imageHud, value);
    }

    /**
     * Saves before handing off, so every path out of this screen through method_25419 persists the
     * edits.
     */
    @Override public void method_25419() { saveSlotsToLayout(); super.method_25419(); }

    /**
     * Saving first means the fractions are computed with the field_22789 and field_22790 in effect
     * before the super call.
     */
    @Override public void method_25410(int width, int height) { saveSlotsToLayout(); super.method_25410(width, height); }

    /**
     * The back button saves as well and then passes parentScreen to method_1507 on field_22787.
     */
    private void closeToParent() {
        saveSlotsToLayout();
        this.field_22787.method_1507(parentScreen);
    }

    /**
     * Candidate x lines for snapping: screen left, center and right, plus the left, middle and
     * right of every element and slot except the one being dragged, so an object never snaps to
     * itself. Passing -1 excludes nothing from that group.
     */
    private List<Float> xSnapPoints(int excludeElem, int excludeSlot) {
        List<Float> pts = new ArrayList<>();
        pts.add(0f); pts.add(field_22789 / 2f); pts.add((float)field_22789);
        for (int i = 0; i < elements.size(); i++) {
            if (i == excludeElem) continue;
            GifConfig.GifEntry e = elements.get(i);
            pts.add(e.relX);
            pts.add(e.relX + e.relWidth / 2f);
            pts.add(e.relX + e.relWidth);
        }
        for (int s = 0; s < SLOT_COUNT; s++) {
            if (s == excludeSlot) continue;
            pts.add(slotX[s]);
            pts.add(slotX[s] + slotSize[s] / 2f);
            pts.add(slotX[s] + slotSize[s]);
        }
        return pts;
    }

    /**
     * Same as xSnapPoints for the y axis, using heights and slot sizes.
     */
    private List<Float> ySnapPoints(int excludeElem, int excludeSlot) {
        List<Float> pts = new ArrayList<>();
        pts.add(0f); pts.add(field_22790 / 2f); pts.add((float) field_22790);
        for (int i = 0; i < elements.size(); i++) {
            if (i == excludeElem) continue;
            GifConfig.GifEntry e = elements.get(i);
            pts.add(e.relY);
            pts.add(e.relY + e.relHeight / 2f);
            pts.add(e.relY + e.relHeight);
        }
        for (int s = 0; s < SLOT_COUNT; s++) {
            if (s == excludeSlot) continue;
            pts.add(slotY[s]);
            pts.add(slotY[s] + slotSize[s] / 2f);
            pts.add(slotY[s] + slotSize[s]);
        }
        return pts;
    }

    private float[] snapToPoints(float objRaw, float objSize, List<Float> points) {
        float[] offsets = {0f, objSize * 0.5f, objSize};
        float bestPos   = objRaw;
        float bestLine  = -1f;
        float threshold = 5f;
        for (float pt : points) {
            for (float off : offsets) {
                float d = Math.abs((objRaw + off) - pt);
                // Lowering the threshold to each hit means later points win only when strictly
                // closer; on a tie the earlier point stays.
                if (d < threshold) { threshold = d; bestPos = pt - off; bestLine = pt; }
            }
        }
        return new float[]{ bestPos, bestLine };
    }

    /**
     * Updates the panel state first, then draws the dim overlay, grid, slots, elements, guides and
     * panel, with the field drawn last by super. The tab and panel are drawn in overlapping
     * progress ranges, so they cross-fade.
     */
    @Override
    public void method_25394(class_332 ctx, int mx, int my, float pt) {
        updatePanelOpen(mx);
        updatePanelProgress();
        boolean panelDone = panelProgress >= 0.95f;
        urlField.method_48229(panelX() + PANEL_MARGIN - 2, field_22790 - 54);
        // The URL field is visible only once the panel is almost fully open and a URL is being
        // edited.
        urlField.method_1862(panelDone && editingIndex >= -1);
        ctx.method_25294(0, 0, this.field_22789, this.field_22790, 0x70000000);
        drawGrid(ctx);
        drawSlots(ctx);
        drawElements(ctx);
        drawGuides(ctx);
        if (panelProgress < 0.98f) drawPanelTab(ctx);
        if (panelProgress > 0.01f) drawPanel(ctx, mx, my);
        super.method_25394(ctx, mx, my, pt);
    }

    /**
     * Draws only while grid snapping is on. Every fourth line is brighter: with gridStep 16, lines
     * at 0, 64, 128 and so on are major.
     */
    private void drawGrid(class_332 ctx) {
        if (!slotSnapEnabled) return;
        int bigStep   = gridStep * 4;
        int lineColor = 0x10FFFFFF;
        int majorColor = 0x30FFFFFF;
        for (int x = 0; x < this.field_22789; x += gridStep) {
            boolean major = (x % bigStep == 0);
            ctx.method_25294(x, 0, x + 1, this.field_22790, major ? majorColor : lineColor);
        }
        for (int y = 0; y < this.field_22790; y += gridStep) {
            boolean major = (y % bigStep == 0);
            ctx.method_25294(0, y, this.field_22789, y + 1, major ? majorColor : lineColor);
        }
    }

    /**
     * A -1 guide is skipped; otherwise a 1 px full-length line is drawn at the snapped coordinate.
     */
    private void drawGuides(class_332 ctx) {
        int guideColor = 0xCCFF44CC;
        if (snapGuideX >= 0) ctx.method_25294(snapGuideX, 0, snapGuideX + 1, this.field_22790, guideColor);
        if (snapGuideY >= 0) ctx.method_25294(0, snapGuideY, this.field_22789, snapGuideY + 1, guideColor);
    }

    /**
     * The tab on the right edge fades as the panel opens, and its label is drawn only while fade
     * is above 0.3, i.e. progress below 0.7.
     */
    private void drawPanelTab(class_332 ctx) {
        float fade = 1f - panelProgress;
        int alpha = (int)(fade * 192);
        int bg = (alpha << 24) | 0x223355;
        int fg = ((int)(fade * 255) << 24) | 0xAABBFF;
        int x  = field_22789 - PANEL_MARGIN;
        int y  = field_22790 / 2;
        ctx.method_25294(x, y - 24, this.field_22789, y + 24, bg);
        if (fade > 0.3f) ctx.method_25300(this.field_22793, XorStringTable.decode(311), x + 5, y - 3, fg);
    }

    /**
     * Lays out the panel from fixed y offsets. Hover highlights need ready (progress >= 0.95), the
     * same condition method_25402 uses for clicks, so a highlighted control is always clickable.
     */
    private void drawPanel(class_332 ctx, int mx, int my) {
        int px     = panelX();
        int cx     = px + 8;
        int width  = PANEL_WIDTH - 16;
        int alpha  = (int)(panelProgress * 238);
        int border = (int)(panelProgress * 255);

        ctx.method_25294(px, 0, this.field_22789, this.field_22790, (alpha << 24) | 0x111111);
        ctx.method_25294(px, 0, px + 2, this.field_22790, (border << 24) | 0x2244AA);

        // Below half open only the background and border are drawn.
        if (panelProgress < 0.5f) return;

        boolean expanded = editingIndex >= -1;
        boolean ready    = panelProgress >= 0.95f;

        ctx.method_25300(this.field_22793, XorStringTable.decode(312), px + (PANEL_WIDTH / 2), 14, 0xFFFFFFFF);

        drawLabelBar(ctx, px, 30, XorStringTable.decode(313));
        int tw = TOGGLE_WIDTH, th = 12;
        int tx = field_22789 - BUTTON_MARGIN - tw;
        int ty = 31;
        // The toggle geometry (x from the right edge, y 31, 30x12) must match the hit test in
        // method_25402.
        boolean htoggle = ready && isInside(mx, my, tx, ty, tw, th);
        ctx.method_25294(tx, ty, tx + tw, ty + th,
                hudEnabled ? (htoggle ? 0xFF2A5A1A : 0xFF1A3A0A) : (htoggle ? 0xFF5A1A1A : 0xFF3A0A0A));
        ctx.method_25294(tx,      ty,      tx + tw,     ty + 1,      0xFF555555);
        ctx.method_25294(tx,      ty+th-1, tx + tw,     ty + th,     0xFF555555);
        ctx.method_25294(tx,      ty+1,    tx + 1,      ty + th - 1, 0xFF555555);
        ctx.method_25294(tx+tw-1, ty+1,    tx + tw,     ty + th - 1, 0xFF555555);
        ctx.method_25300(this.field_22793, hudEnabled ? XorStringTable.decode(91) : XorStringTable.decode(92), tx + tw / 2, ty + 2, 0xFFFFFFFF);

        drawButton(ctx, cx, FOOTER_BUTTON_Y, width, 14, XorStringTable.decode(314), ready && isInside(mx, my, cx, FOOTER_BUTTON_Y, width, 14));
        ctx.method_25303(this.field_22793, XorStringTable.decode(315), cx, FOOTER_OFFSET, 0xFFCCCCCC);
        ctx.method_25300(this.field_22793, "\u00A7f" + opacityPercent + "%", px + PANEL_WIDTH / 2, FOOTER_OFFSET, 0xFFFFFFFF);
        boolean hBar = ready && isInside(mx, my, cx, SLIDER_Y, width, 12);
        ctx.method_25294(cx, SLIDER_Y, cx + width, SLIDER_Y + 12, 0x33FFFFFF);
        // Fill length of the slider, at least 1 px so the bar stays visible at 0%. Example: 75% of
        // 164 px gives 123 px.
        int fp = Math.max(1, opacityPercent * width / 100);
        ctx.method_25294(cx, SLIDER_Y, cx + fp, SLIDER_Y + 12, hBar ? 0xBB5577CC : 0x995577CC);
        ctx.method_25294(cx + fp - 1, SLIDER_Y, cx + fp + 1, SLIDER_Y + 12, 0xFFAABBFF);

        drawLabelBar(ctx, px, GRID_LABEL_Y, XorStringTable.decode(316));
        int stw = TOGGLE_WIDTH, sth = 12;
        int stx = field_22789 - BUTTON_MARGIN - stw;
        int sty = 97;
        boolean hSnap = ready && isInside(mx, my, stx, sty, stw, sth);
        ctx.method_25294(stx, sty, stx + stw, sty + sth,
                slotSnapEnabled ? (hSnap ? 0xFF2A5A1A : 0xFF1A3A0A) : (hSnap ? 0xFF5A1A1A : 0xFF3A0A0A));
        ctx.method_25294(stx,       sty,       stx + stw,   sty + 1,       0xFF555555);
        ctx.method_25294(stx,       sty + sth-1, stx + stw, sty + sth,     0xFF555555);
        ctx.method_25294(stx,       sty + 1,   stx + 1,     sty + sth - 1, 0xFF555555);
        ctx.method_25294(stx + stw - 1, sty + 1, stx + stw, sty + sth - 1, 0xFF555555);
        ctx.method_25300(this.field_22793, slotSnapEnabled ? XorStringTable.decode(91) : XorStringTable.decode(92),
                stx + stw / 2, sty + 2, 0xFFFFFFFF);

        // Five equal buttons with 3 px gaps: (164 - 12) / 5 = 30 px each; method_25402 uses the
        // same formula.
        int gw = (width - 3 * (GRID_STEPS.length - 1)) / GRID_STEPS.length;
        for (int i = 0; i < GRID_STEPS.length; i++) {
            int bx  = cx + i * (gw + 3);
            int by  = GRID_STEP_ROW_Y;
            boolean selected = gridStep == GRID_STEPS[i];
            boolean hover    = ready && isInside(mx, my, bx, by, gw, 14);
            int bg = selected ? 0xCC334488 : (hover ? 0xCC223355 : 0x88182840);
            int bd = selected ? 0xFF6688FF : (hover ? 0xFF5577CC : 0xFF334477);
            ctx.method_25294(bx, by,        bx + gw, by + 14, bg);
            ctx.method_25294(bx, by,        bx + gw, by + 1,  bd);
            ctx.method_25294(bx, by + 13,   bx + gw, by + 14, bd);
            ctx.method_25294(bx, by + 1,    bx + 1,  by + 13, bd);
            ctx.method_25294(bx + gw - 1, by + 1, bx + gw, by + 13, bd);
            ctx.method_25300(this.field_22793, String.valueOf(GRID_STEPS[i]), bx + gw / 2, by + 3, 0xFFCCDDFF);
        }

        drawLabelBar(ctx, px, SECTION_Y, XorStringTable.decode(317));

        // Total content height adds one row for the add button when not editing; the stored scroll
        // is clamped here as well, since removals can shrink the list after a scroll.
        int listBot = listBottom(expanded);
        int listH   = listBot - LIST_TOP;
        int totalH  = elements.size() * ROW_HEIGHT + (expanded ? 0 : ROW_HEIGHT);
        int maxScr  = Math.max(0, totalH - listH);
        if (scrollOffset > maxScr) scrollOffset = maxScr;

        if (maxScr > 0) {
            // The thumb size is proportional to the visible share with a 12 px minimum. Example:
            // list height 100 and max scroll 50 give 10000/150 = 66 px.
            int thumbH = Math.max(12, listH * listH / (listH + maxScr));
            int thumbY = LIST_TOP + (int)((listH - thumbH) * ((float) scrollOffset / maxScr));
            ctx.method_25294(field_22789 - 5, LIST_TOP, field_22789 - 3, listBot, 0x33FFFFFF);
            ctx.method_25294(field_22789 - 5, thumbY,   field_22789 - 3, thumbY + thumbH, 0xAAAABBCC);
        }

        // Rows are drawn between this method_44379 call with the list rectangle and the matching
        // method_44380 call below; rows wholly outside the list range are skipped.
        ctx.method_44379(px + 4, LIST_TOP, field_22789 - 4, listBot);

        for (int i = 0; i < elements.size(); i++) {
            int ry = LIST_TOP + i * ROW_HEIGHT - scrollOffset;
            if (ry + ROW_HEIGHT <= LIST_TOP || ry >= listBot) continue;
            drawElementRow(ctx, px, cx, ry, i, mx, my, ready);
        }

        if (!expanded) {
            // The add button sits 4 px below the last row and moves with the scroll.
            int ay = LIST_TOP + elements.size() * ROW_HEIGHT - scrollOffset + 4;
            if (ay + 14 > LIST_TOP && ay < listBot)
                drawButton(ctx, cx, ay, width, 14, XorStringTable.decode(318), ready && isInside(mx, my, cx, ay, width, 14));
        }

        ctx.method_44380();

        // In edit mode the footer shows the status message only when it is non-empty, plus the
        // commit and cancel buttons split into two halves with a 4 px gap.
        if (expanded) {
            if (!statusMessage.isEmpty())
                ctx.method_25303(this.field_22793, "\u00A7c" + statusMessage, cx, field_22790 - FOOTER_STATUS_Y - 10, 0xFFFFFFFF);
            ctx.method_25303(this.field_22793, XorStringTable.decode(319), cx, field_22790 - FOOTER_STATUS_Y, 0xFFCCCCCC);
            int fw  = (width - 4) / 2, fh = 14;
            int fby = field_22790 - FOOTER_ROW_Y;
            drawButton(ctx, cx,           fby, fw, fh, XorStringTable.decode(320), ready && isInside(mx, my, cx,           fby, fw, fh));
            drawButton(ctx, cx + fw + 4,  fby, fw, fh, XorStringTable.decode(321), ready && isInside(mx, my, cx+fw+4,    fby, fw, fh));
        }

        int bw = SAVE_BUTTON_WIDTH, bh = FIELD_HEIGHT;
        // The save button is 18 px above the bottom edge, and the back button is drawn to its left
        // only when a parent screen exists.
        int bx = field_22789 - 8 - bw, by = field_22790 - FOOTER_GAP_Y;
        drawButton(ctx, bx, by, bw, bh, XorStringTable.decode(296), ready && isInside(mx, my, bx, by, bw, bh));
        if (parentScreen != null) {
            int lx = bx - 4 - BACK_BUTTON_WIDTH;
            drawButton(ctx, lx, by, BACK_BUTTON_WIDTH, bh, XorStringTable.decode(322), ready && isInside(mx, my, lx, by, BACK_BUTTON_WIDTH, bh));
        }
    }

    /**
     * Section header: a tinted band, a 2 px accent on the left and the text prefixed with a color
     * code.
     */
    private void drawLabelBar(class_332 ctx, int px, int y, String text) {
        ctx.method_25294(px + 4, y, this.field_22789 - 4, y + LABEL_HEIGHT, 0x44334488);
        ctx.method_25294(px + 4, y, px + 6,  y + LABEL_HEIGHT, 0xFF4466BB);
        ctx.method_25303(this.field_22793, "\u00A7e" + text, px + 10, y + 3, 0xFFFFFFFF);
    }

    /**
     * Shared button look: a fill and a 1 px border, both brighter on hover, with the text
     * centered; the y offset (h - 8) / 2 puts it in the middle.
     */
    private void drawButton(class_332 ctx, int x, int y, int w, int h, String text, boolean hover) {
        int bg     = hover ? 0xCC223355 : 0x88182840;
        int border = hover ? 0xFF5577CC : 0xFF334477;
        ctx.method_25294(x,         y,         x + w,     y + h,     bg);
        ctx.method_25294(x,         y,         x + w,     y + 1,     border);
        ctx.method_25294(x,         y + h - 1, x + w,     y + h,     border);
        ctx.method_25294(x,         y + 1,     x + 1,     y + h - 1, border);
        ctx.method_25294(x+w-1,     y + 1,     x + w,     y + h - 1, border);
        ctx.method_25300(this.field_22793, text, x + w / 2, y + (h - 8) / 2, 0xFFCCDDFF);
    }

    /**
     * One list row: the 1-based "G" label, the URL cut to 13 characters, and two 14 px boxes;
     * method_25402 treats the box at ex as edit and the one at ex + 18 as remove.
     */
    private void drawElementRow(class_332 ctx, int px, int cx, int ry, int index, int mx, int my, boolean ready) {
        GifConfig.GifEntry item = elements.get(index);
        boolean hRow = ready && mx >= px + 4 && mx < field_22789 - 4 && my >= ry && my < ry + ROW_HEIGHT;
        ctx.method_25294(px + 4, ry, this.field_22789 - 4, ry + ROW_HEIGHT - 2,
                hRow ? 0x55FFFFFF : 0x22FFFFFF);
        ctx.method_25303(this.field_22793, "\u00A79G" + (index + 1) + " \u00A77" + truncate(item.url, 13), cx, ry + 5, 0xFFCCCCCC);
        // ex is 38 px from the right edge; method_25402 repeats this offset for the hit test.
        int ex = field_22789 - 18 - 20, eh = 14, ey = ry + 3;
        ctx.method_25294(ex,      ey, ex + eh,      ey + eh, 0xFF1F4A1F);
        ctx.method_25294(ex + 18, ey, ex + 18 + eh, ey + eh, 0xFF4A1F1F);
        ctx.method_25300(this.field_22793, XorStringTable.decode(323), ex + 7,  ey + 2, 0xFFFFFFFF);
        ctx.method_25300(this.field_22793, XorStringTable.decode(324), ex + 25, ey + 2, 0xFFFFFFFF);
    }

    /**
     * Each slot shows the stack from index i+1 of the player's method_31548 result, or
     * class_1799.field_8037 when there is no player, so the preview works without a player.
     */
    private void drawSlots(class_332 ctx) {
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        // Opacity as a 0..1 factor that sets the alpha of the border color, slot number and corner
        // handle.
        float sa = Math.max(0f, Math.min(1f, opacityPercent / 100f));
        for (int i = 0; i < SLOT_COUNT; i++) {
            int x = (int)slotX[i], y = (int)slotY[i], s = slotSize[i];
            // Background alpha scales with opacity, with a lower base when the HUD is off.
            // Example: enabled at 75% gives 160*75/100 = 120.
            int bg     = (hudEnabled ? 160 * opacityPercent / 100 : 80 * opacityPercent / 100) << 24;
            ctx.method_25294(x, y, x + s,     y + s,     bg);
            class_1799 stack = player != null ? player.method_31548().method_5438(i + 1) : class_1799.field_8037;
            // The border color is grey when disabled, lighter grey for an empty stack, and
            // otherwise comes from HudEditorHost.getBorderColor; the alpha is combined with it on
            // the next lines.
            int itemColor = !hudEnabled ? 0x444444 : (stack.method_7960() ? 0x888888 : HudEditorHost.getBorderColor(player != null ? player.method_7357() : null, stack));
            int sAlpha = (int)(255f * sa) << 24;
            itemColor = sAlpha | itemColor;
            HudEditorHost.drawSlot(ctx, x, y, s, stack, sa, itemColor);
            ctx.method_25303(mc.field_1772, String.valueOf(i+1), x + 3, y + 3, (hudEnabled ? 0xFFFFFF : 0x666666) | (int)(255f * sa) << 24);
            ctx.method_25294(x + s - 5, y + s - 5, x + s, y + s, (int)(255f * sa) << 24 | (hudEnabled ? 0xFF8800 : 0x664400));
        }
    }

    /**
     * Draws every element in list order, so later ones paint over earlier ones; method_25402
     * hit-tests in reverse order to match.
     */
    private void drawElements(class_332 ctx) {
        class_310 mc = class_310.method_1551();
        for (int i = 0; i < elements.size(); i++) {
            GifConfig.GifEntry e = elements.get(i);
            int x = (int) e.relX, y       = (int) e.relY;
            int w = (int) e.relWidth, h   = (int) e.relHeight;
            ctx.method_25294(x, y, x + w,     y + h,     hudEnabled ? 0x88000000 : 0xAA000000);
            // Until the image has loaded, a placeholder text is drawn in the center of the box.
            ElementRenderer.ElementIcon icon = imageHud.getLoadedImage(e.url);
            if (icon != null) {
                ElementRenderer.draw(ctx, icon, x, y, w, h);
            } else {
                ctx.method_25300(mc.field_1772, XorStringTable.decode(325), x + w/2, y + h/2 - 4, 0xFFAAAAAA);
            }
            // The outline is yellow only for the element currently being dragged and grey for all
            // of them when the HUD is disabled.
            int base   = !hudEnabled ? 0xFF444444 : (selectedElement == i ? 0xFFFFFF00 : 0xFF4488FF);
            ctx.method_25294(x, y, x + w,     y + 1,     base);
            ctx.method_25294(x, y + h - 1, x + w, y + h, base);
            ctx.method_25294(x, y + 1,   x + 1,   y + h - 1, base);
            ctx.method_25294(x + w - 1, y + 1, x + w, y + h - 1, base);
            ctx.method_25303(mc.field_1772, "G" + (i+1), x + 2, y + 2, hudEnabled ? 0xFF88CCFF : 0xFF666666);
            ctx.method_25294(x + w - 5, y + h - 5, x + w, y + h, hudEnabled ? 0xFFFF8800 : 0xFF664400);
        }
    }

    /**
     * Reads both shift keys straight from GLFW for the current window; holding either one turns
     * off point snapping while dragging.
     */
    private static boolean isShiftDown() {
        long window = class_310.method_1551().method_22683().method_4490();
        return GLFW.glfwGetKey(window, GLFW.GLFW_KEY_LEFT_SHIFT)  == GLFW.GLFW_PRESS
            || GLFW.glfwGetKey(window, GLFW.GLFW_KEY_RIGHT_SHIFT) == GLFW.GLFW_PRESS;
    }

    /**
     * Half-open test: the right and bottom edges are outside, so adjacent boxes never both match.
     */
    private static boolean isInside(double mx, double my, int x, int y, int w, int h) {
        return mx >= x && mx < x + w && my >= y && my < y + h;
    }

    /**
     * Strings longer than max keep max-2 characters plus "..", so a 20-character URL with max 13
     * shows 11 characters and "..", 13 in total.
     */
    private static String truncate(String s, int max) {
        return s.length() <= max ? s : s.substring(0, max - 2) + "..";
    }

    /**
     * Scrolls the list only when the panel is at least half open and the pointer is over it;
     * otherwise the event goes to super.
     */
    @Override
    public boolean method_25401(double mx, double my, double sx, double sy) {
        if (panelProgress < 0.5f || mx < panelX()) return super.method_25401(mx, my, sx, sy);
        boolean expanded = editingIndex >= -1;
        int maxScr = Math.max(0, elements.size() * ROW_HEIGHT + (expanded ? 0 : ROW_HEIGHT) - (listBottom(expanded) - LIST_TOP));
        // One wheel step moves 22 px; a positive sy lowers the offset, and the result is clamped
        // to 0..max scroll.
        scrollOffset = Math.max(0, Math.min(maxScr, scrollOffset - (int)(sy * ROW_HEIGHT)));
        return true;
    }

    /**
     * Panel controls are tested first, and only when the panel is ready. A press on the panel that
     * hits no control falls through to the left-button hit tests of elements and then slots, which
     * can therefore start a drag underneath the panel.
     */
    @Override
    public boolean method_25402(class_11909 click, boolean drag) {
        double mx = click.comp_4798(), my = click.comp_4799();
        boolean ready = panelProgress >= 0.95f;
        int cx = panelX() + 8, width = PANEL_WIDTH - 16;
        if (ready) {
            boolean expanded = editingIndex >= -1;

            // by works out to the bottom minus 18, the same spot drawPanel uses for the save
            // button.
            int bx = field_22789 - 8 - SAVE_BUTTON_WIDTH, by = field_22790 - FIELD_HEIGHT - 4;
            if (isInside(mx, my, bx, by, SAVE_BUTTON_WIDTH, FIELD_HEIGHT)) { method_25419(); return true; }
            if (parentScreen != null && isInside(mx, my, bx - 4 - BACK_BUTTON_WIDTH, by, BACK_BUTTON_WIDTH, FIELD_HEIGHT)) { closeToParent(); return true; }
            int tw = TOGGLE_WIDTH, tx = field_22789 - BUTTON_MARGIN - tw, ty = 31;
            if (isInside(mx, my, tx, ty, tw, 12)) { hudEnabled = !hudEnabled; saveHudEnabled(hudEnabled); return true; }
            if (isInside(mx, my, cx, SLIDER_Y, width, 12)) {
                draggingOpacity = true; opacityBarX = cx; opacityBarWidth = width;
                // Maps the pointer onto 0..100 across the bar. Example: 82 px into a 164 px bar
                // gives 50%.
                opacityPercent = Math.max(0, Math.min(100, (int) Math.round((mx - cx) * 100.0 / width))); return true;
            }
            int stw = TOGGLE_WIDTH, stx = field_22789 - BUTTON_MARGIN - stw, sty = 97;
            if (isInside(mx, my, stx, sty, stw, 12)) { slotSnapEnabled = !slotSnapEnabled; return true; }
            int gw = (width - 3 * (GRID_STEPS.length - 1)) / GRID_STEPS.length;
            for (int i = 0; i < GRID_STEPS.length; i++) {
                if (isInside(mx, my, cx + i * (gw + 3), GRID_STEP_ROW_Y, gw, 14)) { gridStep = GRID_STEPS[i]; return true; }
            }
            // The full-width button at FOOTER_BUTTON_Y calls loadSlotsFromLayout, resetting slots
            // to their defaults.
            if (isInside(mx, my, cx, FOOTER_BUTTON_Y, width, 14)) { loadSlotsFromLayout(); return true; }

            // The add button and row buttons are only active outside edit mode; in edit mode only
            // the commit and cancel buttons below respond.
            if (!expanded) {
                int listBot = listBottom(false);
                int ay = LIST_TOP + elements.size() * ROW_HEIGHT - scrollOffset + 4;
                if (ay + 14 > LIST_TOP && ay < listBot) {
                    if (isInside(mx, my, cx, ay, width, 14)) { selectElement(-1); return true; }
                }
                for (int i = 0; i < elements.size(); i++) {
                    int ry = LIST_TOP + i * ROW_HEIGHT - scrollOffset;
                    if (ry + ROW_HEIGHT <= LIST_TOP || ry >= listBot) continue;
                    int ex = field_22789 - 18 - 20;
                    // Row hits use the same visibility skip as drawPanel, so a scrolled-off row
                    // cannot be clicked.
                    if (my >= ry && my < ry + ROW_HEIGHT) {
                        if (isInside(mx, my, ex,      ry + 3, 14, 14)) { selectElement(i); return true; }
                        if (isInside(mx, my, ex + 18, ry + 3, 14, 14)) { removeElement(i); return true; }
                    }
                }
            } else {
                int fw = (width - 4) / 2, fby = field_22790 - FOOTER_ROW_Y;
                if (isInside(mx, my, cx,           fby, fw, 14)) { commitUrl();    return true; }
                if (isInside(mx, my, cx + fw + 4,  fby, fw, 14)) { deselectElement(); return true; }
            }
        }
        // Left-button presses (method_74245() == 0) start drags. Elements are tested before slots,
        // so an element over a slot always wins.
        if (click.method_74245() == 0) {
            // Iterates from the last element, the one drawn on top, and tests the corner handle
            // before the body so resizing takes precedence.
            for (int i = elements.size() - 1; i >= 0; i--) {
                GifConfig.GifEntry e = elements.get(i);
                int x = (int) e.relX, y = (int) e.relY, w = (int) e.relWidth, h = (int) e.relHeight;
                if (isInside(mx, my, x + w - HANDLE_SIZE, y + h - HANDLE_SIZE, HANDLE_SIZE, HANDLE_SIZE)) {
                    selectedElement = i; elementResizing = true;
                    elementDragStartX = mx; elementDragStartY = my;
                    elementOriginWidth = e.relWidth; elementOriginHeight = e.relHeight;
                    return true;
                }
                if (isInside(mx, my, x, y, w, h)) {
                    selectedElement = i; elementResizing = false;
                    elementDragStartX = mx; elementDragStartY = my;
                    elementOriginX = e.relX; elementOriginY = e.relY; return true;
                }
            }
            // Slots use the same reverse order and handle-first rule; a resize records the
            // starting size and a move records the starting position.
            for (int i = SLOT_COUNT - 1; i >= 0; i--) {
                int x = (int)slotX[i], y = (int)slotY[i], s = slotSize[i];
                if (isInside(mx, my, x + s - HANDLE_SIZE, y + s - HANDLE_SIZE, HANDLE_SIZE, HANDLE_SIZE)) {
                    dragSlot = i; slotResizing = true;
                    slotDragStartX = mx; slotDragStartY = my; slotDragSize = s; return true;
                }
                if (isInside(mx, my, x, y, s, s)) {
                    dragSlot = i; slotResizing = false;
                    slotDragStartX = mx; slotDragStartY = my;
                    slotDragOriginX = slotX[i]; slotDragOriginY = slotY[i]; return true;
                }
            }
        }
        return super.method_25402(click, drag);
    }

    /**
     * Routes a left-button drag to at most one target in priority order: opacity slider, then
     * selected element, then slot. Each uses only the values captured at press time and the
     * current pointer.
     */
    @Override
    public boolean method_25403(class_11909 click, double sx, double sy) {
        double mx = click.comp_4798(), my = click.comp_4799();
        // Reuses the bar geometry from the press, so dragging past either end clamps to 0 or 100.
        if (click.method_74245() == 0 && draggingOpacity) {
            opacityPercent = Math.max(0, Math.min(100, (int) Math.round((mx - opacityBarX) * 100.0 / opacityBarWidth))); return true;
        }
        if (click.method_74245() == 0 && selectedElement >= 0 && selectedElement < elements.size()) {
            GifConfig.GifEntry e = elements.get(selectedElement);
            if (elementResizing) {
                // Resize follows half the sum of the x and y deltas, clamped to 16..512, and the
                // height follows the original ratio. Example: 100x50 dragged by +20,+10 becomes
                // 115x57.5.
                float size = (float)(Math.max(ELEMENT_MIN_SIZE, Math.min(512, elementOriginWidth + (mx - elementDragStartX + my - elementDragStartY) * 0.5)));
                // A zero original width falls back to a 1:1 ratio so there is no division by zero.
                float ratio = elementOriginWidth > 0 ? elementOriginHeight / elementOriginWidth : 1f;
                e.relWidth  = size;
                e.relHeight = Math.max(ELEMENT_MIN_SIZE, size * ratio);
            } else {
                float rx = elementOriginX + (float)(mx - elementDragStartX);
                float ry = elementOriginY + (float)(my - elementDragStartY);
                // Grid rounding goes to the nearest multiple of gridStep and hides the guides;
                // otherwise point snapping runs unless shift is held. In both cases the result is
                // clamped so the box stays on screen.
                if (slotSnapEnabled) {
                    rx = Math.round(rx / (float) gridStep) * (float) gridStep;
                    ry = Math.round(ry / (float) gridStep) * (float) gridStep;
                    snapGuideX = -1; snapGuideY = -1;
                } else if (!isShiftDown()) {
                    float[] rx2 = snapToPoints(rx, e.relWidth,  xSnapPoints(selectedElement, -1));
                    float[] ry2 = snapToPoints(ry, e.relHeight, ySnapPoints(selectedElement, -1));
                    rx = rx2[0]; ry = ry2[0];
                    snapGuideX = rx2[1] < 0 ? -1 : Math.round(rx2[1]);
                    snapGuideY = ry2[1] < 0 ? -1 : Math.round(ry2[1]);
                } else { snapGuideX = -1; snapGuideY = -1; }
                // The clamp runs after snapping, so the screen edges win over any snap line.
                e.relX = Math.max(0, Math.min(rx, field_22789 - e.relWidth));
                e.relY = Math.max(0, Math.min(ry, field_22790 - e.relHeight));
            }
            return true;
        }
        // Slots move the same way as elements, but are excluded by slot index from their own snap
        // points and resized within 16..80.
        if (click.method_74245() == 0 && dragSlot >= 0) {
            if (slotResizing) {
                double delta = (mx - slotDragStartX + my - slotDragStartY) * 0.5;
                // Example: size 40 dragged by +10,+6 gives 40 + 8 = 48, truncated to an int.
                slotSize[dragSlot] = (int)(Math.max(MIN_ELEMENT_DRAG_SIZE, Math.min(MAX_SLOT_SIZE, slotDragSize + delta)));
            } else {
                float rx = slotDragOriginX + (float)(mx - slotDragStartX);
                float ry = slotDragOriginY + (float)(my - slotDragStartY);
                int   sz = slotSize[dragSlot];
                if (slotSnapEnabled) {
                    rx = Math.round(rx / (float) gridStep) * (float) gridStep;
                    ry = Math.round(ry / (float) gridStep) * (float) gridStep;
                    snapGuideX = -1; snapGuideY = -1;
                } else if (!isShiftDown()) {
                    float[] rx2 = snapToPoints(rx, sz, xSnapPoints(-1, dragSlot));
                    float[] ry2 = snapToPoints(ry, sz, ySnapPoints(-1, dragSlot));
                    rx = rx2[0]; ry = ry2[0];
                    snapGuideX = rx2[1] < 0 ? -1 : Math.round(rx2[1]);
                    snapGuideY = ry2[1] < 0 ? -1 : Math.round(ry2[1]);
                } else { snapGuideX = -1; snapGuideY = -1; }
                slotX[dragSlot] = Math.max(0, Math.min(rx, field_22789 - sz));
                slotY[dragSlot] = Math.max(0, Math.min(ry, field_22790 - sz));
            }
            return true;
        }
        return super.method_25403(click, sx, sy);
    }

    /**
     * Releasing the left button ends every drag, deselects the element and clears both guides; the
     * resize flags are left as they are and are set again on the next press.
     */
    @Override
    public boolean method_25406(class_11909 click) {
        if (click.method_74245() == 0) { dragSlot = -1; selectedElement = -1; snapGuideX = -1; snapGuideY = -1; draggingOpacity = false; }
        return super.method_25406(click);
    }

    /**
     * Enter commits and Escape cancels, but only while a URL is being edited; every other key, or
     * any key when idle, goes to super.
     */
    @Override
    public boolean method_25404(class_11908 input) {
        if (editingIndex >= -1) {
            if (input.comp_4795() == GLFW.GLFW_KEY_ENTER)  { commitUrl();    return true; }
            if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE) { deselectElement(); return true; }
        }
        return super.method_25404(input);
    }

    @Override public boolean method_25421() { return false; }
}
