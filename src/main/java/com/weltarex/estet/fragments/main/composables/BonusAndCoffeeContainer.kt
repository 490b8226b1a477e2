/*
 * Draws a full-width row of white, tappable tiles for the main page: a bonus tile and a coffee
 * tile when EsthetStorage reports the user as authorized, otherwise only the coffee tile.
 * BonusAndCoffeeContainer chooses the tiles and their text and passes the click lambdas through.
 * BonusAndCoffeeItem lays out each tile as an icon beside a bold title and a subtitle. Both
 * functions call EsthetStorage.isAuthorized() on their own, so the padding split matches the tile
 * choice only while that value stays the same through one composition.
 */
package com.weltarex.estet.fragments.main.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.weltarex.estet.R
import com.weltarex.estet.storage.EsthetStorage

@Composable
fun BonusAndCoffeeContainer(
    bonusCount: Int?,
    onBonusClick: () -> Unit,
    onCoffeeClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Each tile gets weight 1f, so two tiles split the row width equally and a lone coffee
        // tile takes the whole row.
        val weightModifier = Modifier.fillMaxWidth().weight(1f)

        if (EsthetStorage.isAuthorized()) {
            BonusAndCoffeeItem(
                imageId = R.drawable.ic_my_bonuses,
                title = stringResource(R.string.main_page_my_bonuses),
                subtitle = if (bonusCount != null) stringResource(
                    id = when (bonusCount) {
                        // A null bonusCount gives an empty subtitle. Otherwise the count picks the
                        // string and is also passed as its format argument: 1 uses bonuses_one, 2
                        // to 4 use bonuses_other, and every other value, such as 0, 5 or 21, uses
                        // bonuses_many.
                        1 -> R.string.bonuses_one
                        2, 3, 4 -> R.string.bonuses_other
                        else -> R.string.bonuses_many
                    }, bonusCount
                ) else "",
                isBonus = true,
                modifier = weightModifier.clickable(onClick = onBonusClick)
            )

            // When both tiles are shown, the bonus tile sits on the left and the coffee tile on
            // the right.
            BonusAndCoffeeItem(
                imageId = R.drawable.ic_coffee,
                title = stringResource(R.string.main_page_coffee_title),
                subtitle = stringResource(R.string.main_page_coffee_subtitle),
                isBonus = false,
                modifier = weightModifier.clickable(onClick = onCoffeeClick)
            )
        } else {
            // Without authorization there is no bonus tile, and this coffee tile gets no start
            // padding.
            BonusAndCoffeeItem(
                imageId = R.drawable.ic_coffee,
                title = stringResource(R.string.main_page_coffee_title),
                subtitle = stringResource(R.string.main_page_coffee_subtitle),
                isBonus = false,
                modifier = weightModifier.clickable(onClick = onCoffeeClick)
            )
        }
    }
}

/**
 * Renders one 70dp-high tile whose outer padding depends on isBonus and on the authorization
 * state.
 */
@Composable
private fun BonusAndCoffeeItem(
    @DrawableRes imageId: Int,
    title: String,
    subtitle: String,
    isBonus: Boolean,
    modifier: Modifier
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .height(70.dp)
            // Half-padding between the two items when both are shown
            .padding(
                start = when {
                    isBonus -> 0.dp
                    // The bonus tile's end half-padding plus the coffee tile's start half-padding
                    // make a gap of one full horizontal padding. Because padding comes before
                    // background, the gap stays unpainted.
                    EsthetStorage.isAuthorized() -> dimensionResource(R.dimen.main_page_horizontal_padding_half)
                    else -> 0.dp
                },
                end = if (isBonus) dimensionResource(R.dimen.main_page_horizontal_padding_half) else 0.dp
            )
            .background(colorResource(id = R.color.pure_white))
    ) {
        // The title doubles as the content description, so accessibility services read the tile
        // title for the icon.
        Image(
            painter = painterResource(id = imageId),
            contentDescription = title,
            modifier = Modifier
                .size(43.dp)
                .padding(start = 3.dp)
        )

        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(start = 12.dp)
        ) {
            Text(
                text = title,
                color = colorResource(id = R.color.pure_black),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.monserrat_regular))
            )
            // Only the bonus subtitle gets the extra 4dp start indent; the coffee subtitle lines
            // up with its title.
            Text(
                text = subtitle,
                modifier = Modifier.padding(
                    start = if (isBonus) 4.dp else 0.dp,
                    top = 4.dp
                ),
                color = colorResource(id = R.color.pure_black),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.monserrat_regular))
            )
        }
    }
}
