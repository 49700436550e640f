// Stand-in for OnLikeListener of LikeButton (com.github.jd-alexander:LikeButton), which no registry here
// serves: told when a click likes or unlikes the button.
package com.like;

public interface OnLikeListener {

    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
