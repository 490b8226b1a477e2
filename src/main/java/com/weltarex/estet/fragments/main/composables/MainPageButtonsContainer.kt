/*
 * Lays out price categories as a two-column grid of pink buttons and lets each category switch to
 * a full-width image card with a scale-and-fade animation. A base Column draws every pair of items
 * as a Row of buttons that are always visible. A second layer then stacks one AnimatedContent per
 * item over the same Box. Each shows either a Row where only that item's button is drawn and its
 * partner slot is a transparent spacer, or the item's image card. The caller drives the animation
 * with two Boolean lists read by item index, and every button and card reports clicks as the
 * item's id through onCategoryClick.
 */
package com.weltarex.estet.fragments.main.composables

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.with
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.weltarex.estet.R
import com.weltarex.estet.api.model.price_list.PriceItem

/**
 * Both Boolean lists are indexed by item position, including index - 1 and index + 1 lookups, so
 * each must have at least priceItems.size entries. listOfAnimationBooleans picks image card versus
 * button row per item, and listOfAnimationActualButtonsVisibilityBooleans hides or shows each
 * item's button in the overlay. transitionDuration is the tween length in milliseconds for every
 * enter and exit.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun MainPageButtonsContainer(
    priceItems: List<PriceItem>,
    listOfAnimationBooleans: List<Boolean>,
    listOfAnimationActualButtonsVisibilityBooleans: List<Boolean>,
    transitionDuration: Int,
    onCategoryClick: (itemId: Int) -> Unit
) {
    // Rounds the pair count up, so an odd last item still gets its own row; for example, 5 items
    // give (5 + 1) / 2 = 3 rows and 4 items give 2.
    val rowsCount = if (priceItems.size % 2 == 0) {
        priceItems.size / 2
    } else {
        (priceItems.size + 1) / 2
    }

    // The Box height is derived from the row count at 85 dp per row, for example 3 rows give 255
    // dp, and the standard vertical padding is applied inside that height. The overlay layers fill
    // this same Box, so they share its bounds with the base grid.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height((rowsCount * 85).dp)
            .padding(
                vertical = dimensionResource(id = R.dimen.padding_standard),
                horizontal = 0.dp
            )
    ) {
        // Base grid, drawn first so the animated overlays below paint on top of it.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only even indices start a Row; the odd item is drawn as the right half of the
            // preceding even item's Row, so each pair is emitted once.
            priceItems.forEachIndexed { index, category ->
                if (index % 2 == 0) {

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The same weighted modifier is shared by both buttons, so each takes half
                        // the width. A lone last button still takes only half, because its right
                        // slot is empty.
                        val rowModifier = Modifier
                            .fillMaxWidth()
                            .weight(1f, fill = true)

                        // isOnlyBtnInTheRow is true only for the final even index when the item
                        // count is odd, for example index 4 of 5 items. That drops the button's
                        // end padding.
                        MainPageButton(
                            priceItem = category,
                            modifier = rowModifier,
                            isLeftButton = true,
                            isOnlyBtnInTheRow = isLastRow(
                                index,
                                priceItems.size
                            ) && priceItems.size % 2 == 1,
                            isTransparent = false,
                            isActualButtonVisible = true,
                            isLastRow = isLastRow(index, priceItems.size),
                            onClick = onCategoryClick
                        )

                        // Guards the right-hand button for an odd count, where the last even index
                        // has no partner.
                        if (priceItems.size > index + 1) {
                            MainPageButton(
                                priceItem = priceItems[index + 1],
                                modifier = rowModifier,
                                isLeftButton = false,
                                isOnlyBtnInTheRow = false,
                                isTransparent = false,
                                isActualButtonVisible = true,
                                isLastRow = isLastRow(index, priceItems.size),
                                onClick = onCategoryClick
                            )
                        }
                    }
                }
            }
        }
        // Overlay layer: each item switches between its button row and its full image
        priceItems.forEachIndexed { index, category ->
            val topPadding = (if (index % 2 == 0) index / 2 else (index - 1) / 2) * 80
            // Even and odd items each get their own AnimatedContent, so every item animates on its
            // own. The row offset is shared by a pair: indices 0 and 1 get 0 dp, 2 and 3 get 80
            // dp, 4 and 5 get 160 dp. The even branch draws the real button on the left, and the
            // odd branch draws it on the right.
            if (index % 2 == 0) {
                // Entering content scales and fades in while the leaving content scales and fades
                // out, all over the same tween duration.
                AnimatedContent(
                    targetState = listOfAnimationBooleans[index],
                    modifier = Modifier.fillMaxSize(),
                    transitionSpec = {
                        scaleIn(
                            animationSpec = tween(transitionDuration)
                        ) + fadeIn(
                            animationSpec = tween(transitionDuration)
                        ) with scaleOut(
                            animationSpec = tween(transitionDuration)
                        ) + fadeOut(
                            animationSpec = tween(transitionDuration)
                        )
                    }
                ) { targetState ->
                    if (targetState) {
                        // When the flag is true, the whole layer becomes this item's image card
                        // instead of a button row.
                        MainCategoryActualImg(
                            priceItem = priceItems[index],
                            onClick = onCategoryClick
                        )
                    } else {
                        // The top padding places this single-item Row at its pair's grid row,
                        // since every overlay layer starts at the top of the Box.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = topPadding.dp),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.Top
                        ) {
                            val rowModifier = Modifier
                                .fillMaxWidth()
                                .weight(1f, fill = true)

                            // This is the visible half of the overlay Row. Its button shows only
                            // while the item's visibility flag is set, so the caller can hide it
                            // during a transition.
                            MainPageButton(
                                priceItem = category,
                                modifier = rowModifier,
                                isLeftButton = true,
                                isOnlyBtnInTheRow = isLastRow(
                                    index,
                                    priceItems.size
                                ) && priceItems.size % 2 == 1,
                                isTransparent = false,
                                isActualButtonVisible = listOfAnimationActualButtonsVisibilityBooleans[index],
                                isLastRow = isLastRow(index, priceItems.size),
                                onClick = onCategoryClick
                            )
                            // The partner is drawn as a transparent, non-clickable spacer so the
                            // real button keeps half the width. It is only added when a right-hand
                            // item exists.
                            if (priceItems.size > index + 1) {
                                MainPageButton(
                                    priceItem = priceItems[index + 1],
                                    modifier = rowModifier,
                                    isLeftButton = false,
                                    isOnlyBtnInTheRow = false,
                                    isTransparent = true,
                                    isActualButtonVisible = listOfAnimationActualButtonsVisibilityBooleans[index + 1],
                                    isLastRow = isLastRow(index, priceItems.size),
                                    onClick = onCategoryClick
                                )
                            }
                        }
                    }
                }
            } else {
                // Mirror of the even branch for the right-hand item of a pair.
                AnimatedContent(
                    targetState = listOfAnimationBooleans[index],
                    modifier = Modifier.fillMaxSize(),
                    transitionSpec = {
                        scaleIn(
                            animationSpec = tween(transitionDuration)
                        ) + fadeIn(
                            animationSpec = tween(transitionDuration)
                        ) with scaleOut(
                            animationSpec = tween(transitionDuration)
                        ) + fadeOut(
                            animationSpec = tween(transitionDuration)
                        )
                    }
                ) { targetState ->
                    if (targetState) {
                        MainCategoryActualImg(
                            priceItem = priceItems[index],
                            onClick = onCategoryClick
                        )
                    } else {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = topPadding.dp),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.Top
                        ) {
                            val rowModifier = Modifier
                                .fillMaxWidth()
                                .weight(1f, fill = true)

                            // The left partner, index - 1, always exists for an odd index and is
                            // drawn transparent, so this layer shows only the item at index.
                            MainPageButton(
                                priceItem = priceItems[index - 1],
                                modifier = rowModifier,
                                isLeftButton = true,
                                isOnlyBtnInTheRow = isLastRow(
                                    index,
                                    priceItems.size
                                ) && priceItems.size % 2 == 1,
                                isTransparent = true,
                                isActualButtonVisible = listOfAnimationActualButtonsVisibilityBooleans[index - 1],
                                isLastRow = isLastRow(index, priceItems.size),
                                onClick = onCategoryClick
                            )

                            // The real button for the odd item sits in the right half, matching
                            // its slot in the base grid.
                            MainPageButton(
                                priceItem = priceItems[index],
                                modifier = rowModifier,
                                isLeftButton = false,
                                isOnlyBtnInTheRow = false,
                                isTransparent = false,
                                isActualButtonVisible = listOfAnimationActualButtonsVisibilityBooleans[index],
                                isLastRow = isLastRow(index, priceItems.size),
                                onClick = onCategoryClick
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Tells whether an index falls in the final row of the grid, which controls whether a button gets
 * bottom padding.
 */
private fun isLastRow(index: Int, priceItemsSize: Int): Boolean {
    // With an even count the last row holds the final two indices; for example, size 4 makes
    // indices 2 and 3 last.
    return if (priceItemsSize % 2 == 0) {
        (index == (priceItemsSize - 2)) || (index == (priceItemsSize - 1))
    } else {
        // With an odd count the last row holds a single item; for example, size 5 makes only index
        // 4 last, so index 3 is false.
        index == priceItemsSize - 1
    }
}

/**
 * Draws one grid slot, either as a transparent spacer of button height or as a clickable pink
 * button showing the item's title.
 */
@Composable
private fun MainPageButton(
    priceItem: PriceItem,
    modifier: Modifier,
    isLeftButton: Boolean,
    isOnlyBtnInTheRow: Boolean,
    isTransparent: Boolean,
    isActualButtonVisible: Boolean,
    isLastRow: Boolean,
    onClick: (itemId: Int) -> Unit
) {
    // The horizontal gap between the two columns is split in half: a left button pads its end and
    // a right button pads its start. A left button that is alone in its row gets no end padding.
    // Every row but the last gets bottom padding.
    val columnModifier = modifier
        .padding(
            start = if (isLeftButton) 0.dp else dimensionResource(id = R.dimen.main_page_horizontal_padding_half),
            top = 0.dp,
            end = if (isLeftButton && !isOnlyBtnInTheRow) dimensionResource(id = R.dimen.main_page_horizontal_padding_half) else 0.dp,
            bottom = if (isLastRow) 0.dp else dimensionResource(id = R.dimen.main_page_vertical_padding)
        )

    // The transparent variant has no click handler, so only the real button in a layer reacts to
    // taps.
    if (isTransparent) {
        Box(
            modifier = columnModifier,
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(id = R.dimen.main_page_button_height))
                    .background(
                        color = colorResource(id = R.color.pure_transparent),
                        shape = RoundedCornerShape(
                            dimensionResource(id = R.dimen.main_page_button_rounded_corner_radius)
                        )
                    )
            )
        }
    } else {
        // The slot stays clickable even when isActualButtonVisible is false; only its drawn
        // content is removed.
        Box(
            modifier = columnModifier.clickable { onClick(priceItem.id) },
            contentAlignment = Alignment.TopCenter
        ) {
            // Two boxes are stacked from the top: a dark shape at the button-height dimension and
            // a light 61 dp face. Where that dimension exceeds 61 dp, the dark shape shows below
            // the face.
            if (isActualButtonVisible) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(id = R.dimen.main_page_button_height))
                        .background(
                            color = colorResource(id = R.color.main_btn_pink_dark),
                            shape = RoundedCornerShape(
                                dimensionResource(id = R.dimen.main_page_button_rounded_corner_radius)
                            )
                        )
                )
                // The start and end padding keep the centered title off the rounded edges of the
                // face.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(61.dp)
                        .background(
                            color = colorResource(id = R.color.main_btn_pink_light),
                            shape = RoundedCornerShape(
                                dimensionResource(id = R.dimen.main_page_button_rounded_corner_radius)
                            )
                        )
                        .padding(start = 5.dp, end = 5.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = priceItem.title,
                        color = colorResource(id = R.color.pure_black),
                        fontSize = 14.sp,
                        lineHeight = 14.sp,
                        fontFamily = FontFamily(Font(R.font.monserrat_regular)),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Image card for one category, with the title and description over the image, reporting the item's
 * id when the image is tapped.
 */
@Composable
private fun MainCategoryActualImg(
    priceItem: PriceItem,
    onClick: (itemId: Int) -> Unit
) {
    // BottomCenter alignment places the text Column at the bottom of the card, over the lower part
    // of the image.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The image fills the card width and is cropped to its bounds. The item description serves
        // as its content description for accessibility.
        AsyncImage(
            model = priceItem.image,
            contentDescription = priceItem.description,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick(priceItem.id) },
            contentScale = ContentScale.Crop,
        )
        // Drawn after the image, so the white text paints on top of it. The 20 dp padding keeps
        // the text off the card edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = priceItem.title,
                modifier = Modifier.padding(bottom = 8.dp),
                color = colorResource(id = R.color.pure_white),
                fontSize = 17.sp,
                lineHeight = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.monserrat_regular)),
                textAlign = TextAlign.Center
            )
            Text(
                text = priceItem.description,
                color = colorResource(id = R.color.pure_white),
                fontSize = 13.sp,
                lineHeight = 14.sp,
                fontFamily = FontFamily(Font(R.font.monserrat_regular)),
                textAlign = TextAlign.Center
            )
        }
    }
}
