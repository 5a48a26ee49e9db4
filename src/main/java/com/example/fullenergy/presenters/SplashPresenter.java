/*
 * Adds no members beyond what ISplashContract.ISplashPresenter already provides.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.contracts.ISplashContract;

public class SplashPresenter extends ISplashContract.ISplashPresenter {
}
