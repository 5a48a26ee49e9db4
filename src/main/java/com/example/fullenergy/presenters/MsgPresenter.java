/*
 * Message presenter that adds nothing to the contract's base presenter.
 */
package com.example.fullenergy.presenters;

import com.example.fullenergy.contracts.IMsgContract;

public class MsgPresenter extends IMsgContract.IMsgPresenter {
}
